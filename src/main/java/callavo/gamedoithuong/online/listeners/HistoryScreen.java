/*
 * Runs a four-tab screen whose tabs share one content area: a filterable award grid, an award card
 * grid, a scrolling rules text and a gift history list. show() sends a room-level request and
 * builds the fixed chrome. The content arrives later. Each render frame drains
 * GameConfig.messageBatch into handleMessages, which dispatches on the "mid" field to
 * showFilteredList, buildCardPane, showRecordList or initRulesPanel. The mode field picks which
 * grid an award list fills. Every new grid first sweeps all ScrollPanes that are direct children
 * of mainStage, because the panes sit at the same spot.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.response.AwardHistory;
import callavo.gamedoithuong.online.response.AwardInfo;
import callavo.gamedoithuong.online.response.AwardListResponse;
import callavo.gamedoithuong.online.response.AwardResponse;
import callavo.gamedoithuong.online.response.DeleteAwardResponse;
import callavo.gamedoithuong.online.response.GetOtpResponse;
import callavo.gamedoithuong.online.response.GiftHistory;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.ui.ChoicePanel;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.HistoryRow;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.LabeledFrame;
import callavo.gamedoithuong.online.ui.PrizeCard;
import callavo.gamedoithuong.online.ui.listeners.PopupManager;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public class HistoryScreen extends BaseGameScreen {
    /**
     * Grid pane built by showFilteredList. It is hidden on creation unless tabLc is active.
     */
    ScrollPane filteredPane;
    /**
     * Grid pane built by buildCardPane. It is hidden on creation unless tabVp is active.
     */
    ScrollPane cardPane;
    /**
     * History pane from the last showRecordList call. It sits inside a wrapper Table, not directly
     * on mainStage, so the stage-level ScrollPane sweeps in the grid builders do not reach it.
     */
    ScrollPane recordPane;
    private Table recordTable;
    private Image barLeft;
    private Image barMiddle;
    private Image barRight;
    private Image contentBackground;
    private Image shadowImage;
    private Label columnLabel1;
    private Label columnLabel2;
    private Label columnLabel3;
    private Label columnLabel4;
    private Label rulesLabel;

    private Label statusLabel;
    private Label subStatusLabel;

    /**
     * Replaced by each openDialog call. The 1508 handler in handleMessages calls showWindow on
     * whichever instance was made last.
     */
    PopupManager dialog;
    /**
     * The last history list passed to showRecordList.
     */
    private Vector<GiftHistory> records;
    Table rulesTable;

    private Image topHeaderImage;
    private Image topBarImage;
    private Image backgroundImage2;
    private LabeledFrame balanceWidget;
    private ChoicePanel filterPanel;
    /**
     * Award list that showFilteredList iterates. It is assigned in onListReceived when mode is 1.
     */
    private Vector<AwardInfo> cards;
    FlipButton tabRules;
    FlipButton tabLc;
    FlipButton tabVp;
    FlipButton tabHistory;
    /**
     * Filled from the 1509 response. initRulesPanel copies it into rulesLabel only when the panel
     * is first built, so later rule texts are stored here but not displayed.
     */
    private String rulesText = "";
    /**
     * 1 sends incoming award lists to showFilteredList and 2 sends them to buildCardPane. Any
     * other value makes onListReceived build nothing.
     */
    int mode = 1;
    /**
     * Remaining count taken from the last 1509 response.
     */
    int listCount = 0;
    /**
     * Distinct categories, each followed by '#', rebuilt on every showFilteredList call and handed
     * to the ChoicePanel.
     */
    private String selectedKeys = "";
    ScreenTransitionGame game;

    @Override
    public InputProcessor getInputProcessor() {
        // A new HomeScreen is built on every call and becomes the target of the back key.
        ScreenBackKeyListener backKeyListener = new ScreenBackKeyListener(this.game, new HomeScreen(this.game));
        // The multiplexer offers each event to overlayStage first, then mainStage, then the back
        // key listener. This lets popups on the overlay consume touches before the content below
        // sees them.
        return new InputMultiplexer(this.overlayStage, this.mainStage, backKeyListener);
    }

    public HistoryScreen(ScreenTransitionGame game) {
        super(game);
        this.game = game;
        // loadPersaveImg is only evaluated when the named file is missing, because of the
        // short-circuit. onReady fires only when both checks fail.
        File file = new File(Assets.getString("filename"));
        if ((!file.exists()) && (!GameSettings.instance.loadPersaveImg()))
            game.onReady();
    }

    @Override
    public void show() {
        super.show();
        // The request goes out before the UI exists. Its replies are handled on later render
        // frames through processPendingMessages.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLevel(1));
        // rebuildUi clears mainStage, so toastMenu and floatingButton must be added after it or
        // they would be wiped.
        rebuildUi();
        this.toastMenu.setPosition(811.0F, 411.0F);
        this.mainStage.addActor(this.toastMenu);
        // The spinner stays on until a handler in handleMessages switches it off (1508, 1509,
        // 1994, 2013).
        this.toastMenu.setLoading(true);
        this.mainStage.addActor(this.floatingButton);
        refreshStages();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // The frame is cleared to opaque black before anything is drawn.
        Gdx.gl.glClear(16384);
        // Messages are applied before super.render, so UI changes made by the handlers show in the
        // same frame.
        processPendingMessages();
        super.render(delta);
    }

    private void rebuildUi() {
        // The order matters. initBackground creates balanceWidget and the status labels that
        // showDefaultState, called from initTabs, dereferences. initTitleBars creates the bars and
        // column labels that setHeaderVisible touches.
        this.mainStage.clear();
        initBackground();
        initTabs();
        initTitleBars();
        setHeaderVisible(false);
    }

    private void initTabs() {
        Image backButton = new Image(Assets.instance.skin, "quaylai-btn");

        backButton.addListener(new OpenPlayClickListener(this));
        // Each tab flips between two LabeledButtons that share the text and differ in drawable and
        // colour. Flipped means selected, as tabLc is set below.
        tabLc = new FlipButton(new LabeledButton(Assets.getString("lc-tab-tc"), "btn-usl", 233.0F, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("lc-tab-tc"), "btn-sl", 233.0F, "roboto-font", 1.0F, -16777217, 0.0F), true);

        tabVp = new FlipButton(new LabeledButton(Assets.getString("vp"), "btn-usl", 233.0F, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("vp"), "btn-sl", 233.0F, "roboto-font", 1.0F, -16777217, 0.0F), true);

        tabRules = new FlipButton(new LabeledButton(Assets.getString("tb-quydinh"), "btn-usl", 233.0F, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("tb-quydinh"), "btn-sl", 233.0F, "roboto-font", 1.0F, -16777217, 0.0F), true);

        tabHistory = new FlipButton(new LabeledButton(Assets.getString("tb-lichsu"), "btn-usl", 233.0F, "roboto-font", 1.0F, -1937726209, 0.0F), new LabeledButton(Assets.getString("tb-lichsu"), "btn-sl", 233.0F, "roboto-font", 1.0F, -16777217, 0.0F), true);

        tabLc.addListener(new LeaveTableClickListener(this));
        tabVp.addListener(new ModeTwoClickListener(this));
        tabRules.addListener(new ModeThreeClickListener(this));
        tabHistory.addListener(new ModeFourClickListener(this));
        tabLc.setFlipped(true);
        showDefaultState();
        // Only tabLc accepts touches at first. onListReceived re-enables tabHistory, tabLc and
        // tabRules when an empty list arrives.
        tabVp.setTouchable(Touchable.disabled);
        tabRules.setTouchable(Touchable.disabled);
        tabHistory.setTouchable(Touchable.disabled);

        // Tabs are spaced about 285 units apart: 422, 707, 993, 1278.
        tabLc.setPosition(422.0F, 955.0F);
        tabVp.setPosition(707.0F, 955.0F);
        tabRules.setPosition(993.0F, 955.0F);
        tabHistory.setPosition(1278.0F, 955.0F);
        backButton.setPosition(27.0F, 960.0F);
        this.mainStage.addActor(tabLc);
        this.mainStage.addActor(tabVp);
        this.mainStage.addActor(tabRules);
        this.mainStage.addActor(tabHistory);
        this.mainStage.addActor(backButton);
    }

    /**
     * filterPanel is null here on the first call, since only showFilteredList(true, ...) creates
     * it.
     */
    public void showDefaultState() {
        balanceWidget.setVisible(true);
        statusLabel.setVisible(false);
        statusLabel.setText(Assets.getString("gs-dtc"));
        subStatusLabel.setVisible(false);
        subStatusLabel.setText(Assets.getString("gs-snd"));
        // subStatusLabel moves between states: 355 here and 380 in showDvpState.
        subStatusLabel.setPosition(355.0F, 798.0F);
        if (filterPanel != null) {
            filterPanel.setVisible(true);
        }
    }

    public void showDvpState() {
        if (filterPanel != null) {
            filterPanel.setVisible(false);
        }
        balanceWidget.setVisible(true);
        statusLabel.setVisible(true);
        statusLabel.setText(Assets.getString("gs-dvp"));
        subStatusLabel.setVisible(true);
        subStatusLabel.setText(Assets.getString("gs-ccnq"));
        subStatusLabel.setPosition(380.0F, 798.0F);
    }

    public void showQdcState() {
        if (filterPanel != null) {
            filterPanel.setVisible(false);
        }
        balanceWidget.setVisible(true);
        statusLabel.setVisible(true);
        statusLabel.setText(Assets.getString("gs-qdc"));
        subStatusLabel.setVisible(false);
    }

    /**
     * Unlike the other states, this also hides balanceWidget.
     */
    public void hideStatus() {
        if (filterPanel != null) {
            filterPanel.setVisible(false);
        }
        statusLabel.setVisible(false);
        subStatusLabel.setVisible(false);
        balanceWidget.setVisible(false);
    }

    /**
     * Built at most once, from handleMessages, when the first 1509 reply arrives.
     */
    public void initRulesPanel() {
        this.rulesLabel = new Label(this.rulesText, Assets.instance.skin, "roboto-font", new Color(-105294849));
        this.rulesLabel.setWrap(true);
        Table innerTable = new Table();
        // The label wraps at 1742 units, the same width as rulesTable, so long rules scroll
        // vertically inside scrollPane.
        innerTable.add(this.rulesLabel).width(1742.0F);
        ScrollPane scrollPane = new ScrollPane(innerTable, Assets.instance.skin);
        rulesTable = new Table();
        rulesTable.setWidth(1742.0F);
        rulesTable.setHeight(684.0F);
        rulesTable.setPosition(96.0F, 64.0F);
        rulesTable.add(scrollPane).expand().align(Align.top);
        // rulesTable is a Table, not a ScrollPane, so the pane sweeps in the grid builders leave
        // it in place. Its visibility must be toggled instead.
        this.mainStage.addActor(rulesTable);
        // The shadow is kept above the newly added content so it overlays it.
        this.shadowImage.toFront();
    }

    public void initTitleBars() {
        this.barLeft = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.barMiddle = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.barRight = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        // Each bar sits on a column boundary. For example, columnLabel1 spans 62 + 557 = 619 and
        // barLeft is at 618, while columnLabel2 spans 618 + 462 = 1080 and barMiddle is at 1079.
        this.barLeft.setPosition(618.0F, 790.0F);
        this.barMiddle.setPosition(1079.0F, 790.0F);
        this.barRight.setPosition(1458.0F, 790.0F);
        this.barLeft.setHeight(90.0F);
        this.barMiddle.setHeight(90.0F);
        this.barRight.setHeight(90.0F);
        this.mainStage.addActor(this.barLeft);
        this.mainStage.addActor(this.barMiddle);
        this.mainStage.addActor(this.barRight);
        this.columnLabel1 = new Label(Assets.getString("vp"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        this.columnLabel2 = new Label(Assets.getString("gs-r-gqd"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        this.columnLabel3 = new Label(Assets.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        this.columnLabel4 = new Label(Assets.getString("gs-tt"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        this.columnLabel1.setWidth(557.0F);
        this.columnLabel1.setHeight(90.0F);
        this.columnLabel2.setWidth(462.0F);
        this.columnLabel2.setHeight(90.0F);
        this.columnLabel3.setWidth(380.0F);
        this.columnLabel3.setHeight(90.0F);
        this.columnLabel4.setWidth(410.0F);
        this.columnLabel4.setHeight(90.0F);
        this.columnLabel1.setAlignment(Align.center);
        this.columnLabel2.setAlignment(Align.center);
        this.columnLabel3.setAlignment(Align.center);
        this.columnLabel4.setAlignment(Align.center);
        this.columnLabel1.setPosition(62.0F, 780.0F);
        this.columnLabel2.setPosition(618.0F, 780.0F);
        this.columnLabel3.setPosition(1079.0F, 780.0F);
        this.columnLabel4.setPosition(1458.0F, 780.0F);
        this.mainStage.addActor(this.columnLabel1);
        this.mainStage.addActor(this.columnLabel2);
        this.mainStage.addActor(this.columnLabel3);
        this.mainStage.addActor(this.columnLabel4);
    }

    public void setHeaderVisible(boolean visible) {
        // initTitleBars must have run first, or these fields are null.
        this.barLeft.setVisible(visible);
        this.barMiddle.setVisible(visible);
        this.barRight.setVisible(visible);
        this.columnLabel1.setVisible(visible);
        this.columnLabel2.setVisible(visible);
        this.columnLabel3.setVisible(visible);
        this.columnLabel4.setVisible(visible);
    }

    public void showRecordList(Vector<GiftHistory> histories) {
        int i;
        if (this.recordPane != null) {
            // removeActor is queued as an action, so the old pane leaves the stage on the next
            // act, not immediately.
            this.recordPane.addAction(Actions.removeActor(this.recordPane));
        }
        this.toastMenu.setLoading(false);
        this.recordTable = new Table();
        this.recordTable.padBottom(150.0F);
        this.recordTable.setHeight(710.0F);
        this.records = histories;
        // Each row gets its list index i. A JsonException while reading one entry skips only that
        // row, and later rows keep their original indices.
        for (i = 0; i < histories.size(); i++) {
            try {
                this.recordTable
                        .add(new HistoryRow(i, ((GiftHistory) histories.get(i)).getId(), ((GiftHistory) histories.get(i)).getMoney(), ((GiftHistory) histories.get(i)).getResult(), ((GiftHistory) histories.get(i)).getTime(), ((GiftHistory) histories.get(i)).getDescription(), false))
                        .width(1800.0F).height(88.0F).align(Align.top);
                this.recordTable.row();
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        this.recordPane = new ScrollPane(this.recordTable, Assets.instance.skin);
        Table localTable = new Table();
        localTable.setWidth(1800.0F);
        localTable.setHeight(710.0F);
        localTable.setPosition(60.0F, 55.0F);
        localTable.add(this.recordPane).expand().align(Align.top);
        // balanceWidget hosts a delayed action that runs TabTouchEnabler 0.3 seconds after the
        // list is built.
        this.balanceWidget.addAction(Actions.sequence(Actions.delay(0.3F), Actions.run(new TabTouchEnabler(this))));
        this.mainStage.addActor(localTable);
        localTable.toFront();
    }


    /**
     * Lays cards out five per row. For example, 12 cards give rows of 5, 5 and 2. The outer loop
     * body runs once and always returns.
     */
    private ScrollPane buildCardPane(Vector<AwardInfo> cardList) {
        Table grid = new Table();
        grid.padBottom(150.0F);
        int column = 0;
        Iterator<AwardInfo> it = cardList.iterator();

        while (true) {
            while (it.hasNext()) {
                AwardInfo item = (AwardInfo) it.next();

                try {
                    // If a card throws here, nothing is added, but column still advances. That row
                    // then breaks after four cards.
                    PrizeCard card = new PrizeCard(item.getDes(), item.getImage(), item.getPrice(), item.getAwardId(), this.game);
                    card.addListener(new ItemClickListener(this, item));
                    grid.add(card).width(360.0F).height(340.0F);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ++column;
                if (column == 5) {
                    grid.row();
                    column = 0;
                }
            }

            this.cardPane = new ScrollPane(grid, Assets.instance.skin);
            // The stage's children are copied before the sweep, so the new cardPane, which is
            // added later, is not in the copy and survives.
            Iterator actorIter = (new SnapshotArray(this.mainStage.getActors())).iterator();

            while (actorIter.hasNext()) {
                Actor actor = (Actor) actorIter.next();
                if (actor instanceof ScrollPane) {
                    actor.addAction(Actions.removeActor(actor));
                }
            }

            this.cardPane.setZIndex(1);
            this.cardPane.setWidth(1800.0F);
            this.cardPane.setHeight(710.0F);
            this.cardPane.setPosition(60.0F, 55.0F);
            this.mainStage.addActor(this.cardPane);
            this.shadowImage.toFront();
            // Same 0.3-second delayed pattern as showRecordList, here running ButtonTouchEnabler.
            this.balanceWidget.addAction(Actions.sequence(Actions.delay(0.3F), Actions.run(new ButtonTouchEnabler(this))));
            if (!this.tabVp.isActive()) {
                this.cardPane.setVisible(false);
            }

            // addActor takes an actor out of its current parent first, so re-adding floatingButton
            // moves it to the top of the draw order above the new pane.
            this.mainStage.addActor(this.floatingButton);
            this.refreshStages();
            return this.cardPane;
        }
    }

    /**
     * The filter selects cards: -1 shows every item, 0 one category, 1 either of two categories,
     * and 2 another category. Any other value leaves the grid empty. Categories are compared with
     * the lowercased asset strings, so only categories that are already lowercase can match.
     */
    public void showFilteredList(boolean withPanel, int filter) {
        int column = 0;
        Table grid = new Table();
        grid.padBottom(150.0F);
        this.selectedKeys = "";
        Actor actor;

        for (Iterator itemIter = cards.iterator(); itemIter.hasNext(); ) {
            AwardInfo item = (AwardInfo) itemIter.next();
            // distinct categories, '#'-separated, for the filter panel
            if (!this.selectedKeys.contains(item.getCategory())) {
                // Keys are collected from every item, whatever the filter, so the panel always
                // offers all categories.
                this.selectedKeys += item.getCategory() + "#";
            }

            if (item != null) {
                switch (filter) {
                    case -1:
                        actor = new PrizeCard(item.getCategory(), item.getTitle(), item.getPrice());
                        ((PrizeCard) actor).addListener(new SelectEntryClickListener(this, item, (PrizeCard) actor));
                        // Cards the constructor marks as placeholder are not added and do not
                        // count toward the five per row.
                        if (!((PrizeCard) actor).placeholder) {
                            grid.add(actor).width(360.0F).height(340.0F);
                            ++column;
                        }

                        if (column == 5) {
                            grid.row();
                            column = 0;
                        }

                        ((PrizeCard) actor).placeholder = false;
                        break;
                    case 0:
                        if (item.getCategory().equals(Assets.getString("cpvt").toLowerCase())) {
                            actor = new PrizeCard(item.getCategory(), item.getTitle(), item.getPrice());
                            ((PrizeCard) actor).addListener(new ConfirmClickListener2(this, item, (PrizeCard) actor));
                            if (!((PrizeCard) actor).placeholder) {
                                grid.add(actor).width(360.0F).height(340.0F);
                                ++column;
                            }

                            if (column == 5) {
                                grid.row();
                                column = 0;
                            }

                            ((PrizeCard) actor).placeholder = false;
                        }
                        break;
                    case 1:
                        if (item.getCategory().equals(Assets.getString("cpmbb").toLowerCase()) || item.getCategory().equals(Assets.getString("cpmb").toLowerCase())) {
                            actor = new PrizeCard(item.getCategory(), item.getTitle(), item.getPrice());
                            ((PrizeCard) actor).addListener(new ActionClickListener2(this, item, (PrizeCard) actor));
                            if (!((PrizeCard) actor).placeholder) {
                                grid.add(actor).width(360.0F).height(340.0F);
                                ++column;
                            }

                            if (column == 5) {
                                grid.row();
                                column = 0;
                            }

                            ((PrizeCard) actor).placeholder = false;
                        }
                        break;
                    case 2:
                        if (item.getCategory().equals(Assets.getString("cpvn").toLowerCase())) {
                            actor = new PrizeCard(item.getCategory(), item.getTitle(), item.getPrice());
                            ((PrizeCard) actor).addListener(new SelectItemClickListener(this, item, (PrizeCard) actor));
                            if (!((PrizeCard) actor).placeholder) {
                                grid.add(actor).width(360.0F).height(340.0F);
                                ++column;
                            }

                            if (column == 5) {
                                grid.row();
                                column = 0;
                            }

                            ((PrizeCard) actor).placeholder = false;
                        }
                }
            }
        }

        this.filteredPane = new ScrollPane(grid, Assets.instance.skin);
        // Copied before filteredPane is added, so the new pane is not swept. The copy is reused
        // below for the ChoicePanel sweep.
        SnapshotArray<Actor> actors = new SnapshotArray(this.mainStage.getActors());
        Iterator<Actor> actorIter = actors.iterator();

        while (actorIter.hasNext()) {
            actor = actorIter.next();
            if (actor instanceof ScrollPane) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        this.filteredPane.setZIndex(1);
        this.filteredPane.setWidth(1800.0F);
        this.filteredPane.setHeight(708.0F);
        this.filteredPane.setPosition(60.0F, 55.0F);
        this.mainStage.addActor(this.filteredPane);
        this.shadowImage.toFront();
        this.balanceWidget.addAction(Actions.sequence(Actions.delay(0.3F), Actions.run(new EnableTouchRunnable(this))));
        // The grid is built even when another tab is showing, but it stays hidden.
        if (!this.tabLc.isActive()) {
            this.filteredPane.setVisible(false);
        }

        this.mainStage.addActor(this.floatingButton);
        this.refreshStages();
        // When withPanel is set, old ChoicePanels in the copy are removed and a new panel is built
        // from the keys collected above. The new panel is added after the copy was taken, so it is
        // not swept.
        if (withPanel) {
            actorIter = actors.iterator();

            while (actorIter.hasNext()) {
                actor = actorIter.next();
                if (actor instanceof ChoicePanel) {
                    actor.addAction(Actions.removeActor(actor));
                }
            }

            this.filterPanel = new ChoicePanel(this, this.selectedKeys);
            this.filterPanel.setPosition(40.0F, 760.0F);
            this.mainStage.addActor(this.filterPanel);
        }
    }

    /**
     * Actors are added back to front. The shadow goes last and ignores touches, so clicks pass
     * through to the content beneath it.
     */
    private void initBackground() {
        this.backgroundImage2 = new Image(Assets.getPatchDrawable("bg-nomal"));
        this.backgroundImage2.setWidth(1920.0F);
        this.backgroundImage2.setHeight(1080.0F);
        this.backgroundImage2.setPosition(0.0F, 0.0F);
        this.mainStage.addActor(this.backgroundImage2);
        this.topHeaderImage = new Image(Assets.getPatchDrawable("background-topheader"));
        this.topHeaderImage.setWidth(1920.0F);
        this.topHeaderImage.setHeight(139.0F);
        this.topHeaderImage.setPosition(0.0F, 942.0F);
        this.mainStage.addActor(this.topHeaderImage);
        this.topBarImage = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));
        this.topBarImage.setPosition(0.0F, 1035.0F);
        this.mainStage.addActor(this.topBarImage);
        this.contentBackground = new Image(Assets.getPatchDrawable("db-ct-background"));
        this.contentBackground.setWidth(1920.0F);
        this.contentBackground.setHeight(940.0F);
        this.contentBackground.setPosition(0.0F, 0.0F);
        this.mainStage.addActor(this.contentBackground);
        Image bxhImage = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        bxhImage.setWidth(1800.0F);
        bxhImage.setHeight(800.0F);
        bxhImage.setPosition(60.0F, 55.0F);
        this.mainStage.addActor(bxhImage);
        Image barImage = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        barImage.setWidth(1800.0F);
        barImage.setHeight(115.0F);
        barImage.setPosition(60.0F, 765.0F);
        this.mainStage.addActor(barImage);
        this.statusLabel = new Label(Assets.getString("gs-dtc"), Assets.instance.skin, "basaunang-font", new Color(-105294849));
        this.statusLabel.setFontScale(1.3F);
        this.statusLabel.setWidth(256.0F);
        this.statusLabel.setHeight(56.0F);
        this.statusLabel.setPosition(95.0F, 798.0F);
        this.mainStage.addActor(this.statusLabel);
        this.subStatusLabel = new Label(Assets.getString("gs-snd"), Assets.instance.skin, "roboto-font", new Color(-1736067073));
        this.subStatusLabel.setWidth(593.0F);
        this.subStatusLabel.setHeight(53.0F);
        this.subStatusLabel.setPosition(355.0F, 798.0F);
        this.mainStage.addActor(this.subStatusLabel);
        // The balance shown is the global value at build time. Later replies update it through
        // setText.
        this.balanceWidget = new LabeledFrame(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
        this.balanceWidget.setPosition(1510.0F, 790.0F);
        this.mainStage.addActor(this.balanceWidget);
        this.shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        this.shadowImage.setWidth(1840.0F);
        this.shadowImage.setPosition(40.0F, 40.0F);
        this.shadowImage.setTouchable(Touchable.disabled);
        this.mainStage.addActor(this.shadowImage);
    }

    @Override
    public void processPendingMessages() {
        super.processPendingMessages();
        // messagesWaiting acts as a one-shot flag. It is cleared before handling, so each batch in
        // messageBatch is handled once and then emptied.
        if (GameConfig.messagesWaiting) {
            GameConfig.messagesWaiting = false;
            if (GameConfig.messageBatch != null) {
                // The lock is held across both handling and clear. Code that adds to the batch
                // under the same lock cannot slip in messages that clear would then drop
                // unhandled.
                synchronized (GameConfig.messageBatch) {
                    handleMessages(GameConfig.messageBatch);
                    GameConfig.messageBatch.clear();
                }
            }
        }

    }

    public void onListReceived(Vector<AwardInfo> awards) {
        try {
            // On a null or empty list, three tabs are enabled (tabVp is not) and nothing is built.
            if (awards == null || awards.size() == 0) {
                this.tabHistory.setTouchable(Touchable.enabled);
                this.tabLc.setTouchable(Touchable.enabled);
                this.tabRules.setTouchable(Touchable.enabled);
                return;
            }

            Iterator<AwardInfo> awardIter = awards.iterator();

            // the current mode decides which list is built from the awards
            while (awardIter.hasNext()) {
                AwardInfo info = awardIter.next();
                if (this.mode == 1) {
                    this.cards = awards;
                    this.showFilteredList(true, -1);
                    break;
                }

                if (this.mode == 2) {
                    this.buildCardPane(awards);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An exception from any message stops the rest of the batch. processPendingMessages then
     * clears the batch, so those later messages are lost.
     */
    public void handleMessages(Vector<ServerMessage> messages) {
        try {
            Iterator<ServerMessage> iter = messages.iterator();

            while (iter.hasNext()) {
                ServerMessage msg = iter.next();
                switch (msg.getInt("mid")) {
                    case 1508: {
                        this.toastMenu.setLoading(false);
                        AwardResponse resp = new AwardResponse(msg);
                        this.showToast(resp.getMessage(), 100, 600, true);
                        // On code 1, the new money is written to the widget, the global balance
                        // and the player card, and the current dialog's showWindow is called
                        // again.
                        if (resp.getCode() == 1) {
                            this.balanceWidget.setText(GameUtils.formatWithDots(resp.getMoney()));
                            GameConfig.roomDetails.balance = resp.getMoney();
                            GameConfig.roomDetails.playerCard.setGold(resp.getMoney());
                            this.dialog.showWindow(null, null, null, 0, null, false, true);
                        }
                        break;
                    }
                    case 1509: {
                        this.toastMenu.setLoading(false);
                        AwardListResponse resp = new AwardListResponse(msg);
                        // onListReceived runs before rulesText is set. initRulesPanel below then
                        // reads the new text, but only on this first build.
                        this.onListReceived(resp.getAwardList());
                        this.listCount = resp.getAwardRemain();
                        this.rulesText = resp.getAwardRules();
                        if (this.rulesTable == null) {
                            this.initRulesPanel();
                            this.rulesTable.setVisible(false);
                        }
                        break;
                    }
                    case 1801: {
                        TaixiuMiniResponse resp = new TaixiuMiniResponse(msg);
                        // For action codes 7, 8 and 9, or a code other than 1, the widget is not
                        // refreshed. Otherwise it shows the global balance, not a value from this
                        // reply.
                        if (resp.getAction() != 7 && resp.getAction() != 8 && resp.getAction() != 9 && resp.getCode() == 1) {
                            this.balanceWidget.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                        }
                        break;
                    }
                    case 1994: {
                        this.toastMenu.setLoading(false);
                        DeleteAwardResponse resp = new DeleteAwardResponse(msg);
                        this.showToast(resp.getMessage(), 100, 770, true);
                        // On status 1, a quit request is sent and the spinner turns back on. The
                        // new money replaces the global balance, the card gold and the widget
                        // text.
                        if (resp.getStatus() == 1) {
                            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildQuit());
                            this.toastMenu.setLoading(true);
                            GameConfig.roomDetails.balance = resp.getMoney();
                            GameConfig.roomDetails.playerCard.setGold(resp.getMoney());
                            this.balanceWidget.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                        }
                        break;
                    }
                    case 1995: {
                        GetOtpResponse resp = new GetOtpResponse(msg);
                        // Only the widget is updated here. The global balance keeps its old value.
                        if (resp.getCode()) {
                            this.balanceWidget.setText(GameUtils.formatWithDots(resp.getCurrentCash()));
                        }
                        break;
                    }
                    case 2013: {
                        this.toastMenu.setLoading(false);
                        AwardHistory history = new AwardHistory(msg);
                        this.showRecordList(history.getGiftHistory());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dispose() {
        // Both stages are released before the base class disposes its own resources.
        this.overlayStage.dispose();
        this.mainStage.dispose();
        super.dispose();
    }

    public void openDialog(int currentValue, int dispatch, String title, String message, String description) {
        // A new PopupManager replaces any earlier one. The listener carries currentValue and
        // dispatch back to this screen.
        dialog = new PopupManager(this.mainStage, this.overlayStage, game, this);
        final AmountRangeClickListener listener = new AmountRangeClickListener(this, currentValue, dispatch);
        this.dialog.showWindow(message, title, description, currentValue, listener, true, true);
    }
}
