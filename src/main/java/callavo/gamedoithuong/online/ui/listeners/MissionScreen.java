/*
 * Builds and runs a four-tab mission popup in a libGDX scene2d Window: daily tasks, a quest list,
 * a day-by-day check-in strip and a point-exchange grid. showWindow rebuilds the window through
 * buildWindow, which adds the tab buttons and lets buildTabs build the frame of the tab held in
 * currentTab. Each tab builder sends a request through ScreenTransitionGame.NetworkSender and
 * shows the host's loading toast. The fill methods buildTaskList, buildItemList, buildLevelList
 * and buildRewardGrid then read the public item vectors and show their panel only while currentTab
 * still names their tab. GameConfig flags decide which tabs and controls appear.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.ActivityExchangeData;
import callavo.gamedoithuong.online.response.CheckInData;
import callavo.gamedoithuong.online.response.CheckInInfoResponse;
import callavo.gamedoithuong.online.response.DailyQuest;
import callavo.gamedoithuong.online.response.ExchangeResponse;
import callavo.gamedoithuong.online.response.Quest;
import callavo.gamedoithuong.online.ui.CardView;
import callavo.gamedoithuong.online.ui.CoinRewardCard;
import callavo.gamedoithuong.online.ui.ConfirmDialog;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.PlayerRowBar;
import callavo.gamedoithuong.online.ui.ScoreRow;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;

/**
 * Holds one popup's actors between showWindow calls and uses two stages: stage receives the
 * full-screen TopBanner backdrop, and hostStage receives the window itself.
 */
public class MissionScreen {
    /**
     * Selected tab, 1 to 4: tasks, quests, check-in, exchange. buildTabs reads it to choose which
     * content to build, and disposeWindow resets it to 1, so a reopened popup starts on the first
     * tab.
     */
    public int currentTab;
    /**
     * Design-sized dim layer, hidden when built; fadeBackground fades it out before running
     * ResetViewRunnable.
     */
    Image blackBackground;
    /**
     * Dialog created with this screen as owner, hidden when built and placed at the top edge of
     * the design area.
     */
    ConfirmDialog noticeOverlay;
    /**
     * Page number that refreshPage sends with its request.
     */
    int pageIndex;
    /**
     * Created only by buildLevelTab; updateStats writes the play count into vLabel, so that tab
     * must be built first.
     */
    private Label vLabel;
    private Label vhtLabel;

    /**
     * Scroll pane currently holding each tab's rows; each fill method schedules the previous
     * pane's removal before making a new one.
     */
    private ScrollPane taskScroll;
    private ScrollPane listScroll;
    private ScrollPane levelScroll;
    private ScrollPane rewardScroll;
    private Table taskTable;
    private Table listTable;
    private Table levelTable;
    private Table rewardTable;
    /**
     * Non-touchable shadow overlay over the content area. buildTaskTab, buildListTab,
     * buildRewardTab and buildDetailView each make a new one, and buildTaskList, buildItemList and
     * buildRewardGrid bring it to the front, so one of those builders must have run first.
     */
    private Image shadowImage;

    /**
     * Row data for the fill methods: taskItems for buildTaskList, listItems for buildItemList,
     * levelItems for buildLevelList and rewardItems for buildRewardGrid. Each must be filled
     * before its method runs; only buildRewardGrid tolerates null.
     */
    public Vector<DailyQuest> taskItems;
    public Vector<Quest> listItems;
    public Vector<CheckInData> levelItems;
    public Vector<ActivityExchangeData> rewardItems;

    /**
     * Kept across tab switches, because clearTabContent and clearExceptTabs skip it, as they skip
     * closeImage.
     */
    private TableBackdrop2 pageDots;
    /**
     * Containers for each tab's scroll pane. A fill method clears the panel held here, then
     * replaces the field with a new Table, and that new table is what gets added to the window.
     */
    private Table taskPanel;
    private Table listPanel;
    private Table levelPanel;
    private Table rewardPanel;
    /**
     * Text stored by setStatus and shown as the body of buildDetailView.
     */
    private String statusText;
    /**
     * The popup. buildWindow replaces it with a fresh Window and disposeWindow sets it to null,
     * which is why setHudVisible checks for null.
     */
    public Window window;

    private Stage stage;
    /**
     * Owner of toastMenu, the loading toast that setHudVisible moves into the window.
     */
    BaseGameScreen host;
    Stage hostStage;

    private Label dcLabel;

    /**
     * Only stores the stages and host and prepares empty panels; no actor reaches a stage until
     * showWindow(true, …) calls buildWindow.
     */
    public MissionScreen(Stage stage, Stage stage2,  ScreenTransitionGame game, BaseGameScreen host) {
        currentTab = 1;
        taskPanel = new Table();
        listPanel = new Table();
        levelPanel = new Table();
        rewardPanel = new Table();
        statusText = "";
        window = new Window("", Assets.skin);
        this.stage = stage;
        this.host = host;
        this.hostStage = stage2;
    }
    private TopBanner backdrop;
    private Image closeImage;
    private Image borderImage;
    /**
     * Builds a new window on each call, so callers must use the returned value. Order matters:
     * buildTabs runs before blackBackground and noticeOverlay are added, so its clearTabContent
     * pass cannot schedule their removal, and adding them last puts them above the tab content.
     */
    public Window buildWindow()
    {
        window = new Window("", Assets.skin);

        // The backdrop goes on stage, not on the window, and clicks on it go to
        // KeyboardHideClickListener. When opening through showWindow, older TopBanner actors are
        // removed from stage first, so only this one remains.
        backdrop = new TopBanner();
        backdrop.setPosition(-300, -100);
        backdrop.addListener(new KeyboardHideClickListener(this));
        stage.addActor(backdrop);

        // 1920 by 1080, whose centre is the 960, 540 scale origin that showWindow uses.
        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.popupBackground));

        pageDots = new TableBackdrop2(3);
        pageDots.setPosition(199f, 38f);
        window.addActor(pageDots);

        closeImage = ImageFactory.createImage("db-ic-close");
        closeImage.addListener(new CloseClickListener(this));
        closeImage.setPosition(1670f, 815f);
        window.addActor(closeImage);



        buildTabs();

        // Covers AppConfig.designWidth by designHeight from the origin and starts hidden.
        blackBackground = new Image(Assets.getPatchDrawable("blackbg"));
        blackBackground.setWidth(AppConfig.designWidth);
        blackBackground.setHeight(AppConfig.designHeight);
        blackBackground.setVisible(false);
        blackBackground.setPosition(0,0);

        noticeOverlay = new ConfirmDialog(this);
        noticeOverlay.setPosition(0, AppConfig.designHeight);
        noticeOverlay.setVisible(false);
        window.addActor(blackBackground);
        window.addActor(noticeOverlay);
        return window;
    }

    FlipButton tabTask, tabList, tabLevel, tabReward;
    /**
     * Creates the four FlipButton tabs, each pairing two LabeledButtons with the same text but the
     * btn-usl and btn-sl drawables and different text colours. It then flips the tab matching
     * currentTab, clears the non-tab content and calls that tab's builder. A currentTab outside 1
     * to 4 matches no case, so every tab stays unflipped and no content is built.
     */
    final void buildTabs()
    {

        tabTask = new FlipButton(new LabeledButton(Assets.getString("nv-ngay"), "btn-usl", 233f, "roboto-font", 1f, 0x8c80a4ff,0),
                new LabeledButton(Assets.getString("nv-ngay"), "btn-sl", 233f, "roboto-font", 1f, 0xfeffffff,0), true);
        window.addActor(tabTask);
        tabTask.addListener(new OpenClickListener(this));

        tabList = new FlipButton(new LabeledButton(Assets.getString("nv-nv"), "btn-usl", 233f, "roboto-font", 1f, 0x8c80a4ff,0),
                new LabeledButton(Assets.getString("nv-nv"), "btn-sl", 233f, "roboto-font", 1f, 0xfeffffff,0), true);
        window.addActor(tabList);
        tabList.addListener(new TabTwoListener(this));

        tabLevel = new FlipButton(new LabeledButton(Assets.getString("nv-dd"), "btn-usl", 233f, "roboto-font", 1f, 0x8c80a4ff,0),
                new LabeledButton(Assets.getString("nv-dd"), "btn-sl", 233f, "roboto-font", 1f, 0xfeffffff,0), true);
        window.addActor(tabLevel);
        tabLevel.addListener(new TabThreeListener(this));

        tabReward = new FlipButton(new LabeledButton(Assets.getString("nv-ddd"), "btn-usl", 233f, "roboto-font", 1f, 0x8c80a4ff,0),
                new LabeledButton(Assets.getString("nv-ddd"), "btn-sl", 233f, "roboto-font", 1f, 0xfeffffff,0), true);
        // The reward tab is only added to the window when GameConfig.allowConvertActionPoint is
        // "1". Its listener is attached either way.
        if(GameConfig.allowConvertActionPoint.equals("1"))
            window.addActor(tabReward);
        tabReward.addListener(new TabFourListener(this));

        // Fixed slots roughly 310 px apart along y 711.
        tabTask.setPosition(360,711);
        tabList.setPosition(668,711);
        tabLevel.setPosition(977,711);
        tabReward.setPosition(1295,711);

        // Only the tab matching currentTab is flipped. clearTabContent runs before the builder, so
        // the old tab's actors are scheduled for removal while the new actors, added after that
        // loop, are kept.
        switch (currentTab)
        {
            case 1:
                tabTask.setFlipped(true);
                tabList.setFlipped(false);
                tabLevel.setFlipped(false);
                tabReward.setFlipped(false);
                currentTab = 1;
                clearTabContent();
                buildTaskTab();
                break;
            case 2:
                tabTask.setFlipped(false);
                tabList.setFlipped(true);
                tabLevel.setFlipped(false);
                tabReward.setFlipped(false);
                currentTab = 2;
                clearTabContent();
                buildListTab();
                break;
            case 3:
                tabTask.setFlipped(false);
                tabList.setFlipped(false);
                tabLevel.setFlipped(true);
                tabReward.setFlipped(false);
                currentTab = 3;
                clearTabContent();
                buildLevelTab();
                break;
            case 4:
                tabTask.setFlipped(false);
                tabList.setFlipped(false);
                tabLevel.setFlipped(false);
                tabReward.setFlipped(true);
                currentTab = 4;
                clearTabContent();
                buildRewardTab();
                break;
        }

            // When GameConfig.allowBonus is "0", the first two tabs are hidden, the level tab
            // moves into the first slot at x 360 and the reward tab into the second at x 668.
            if(GameConfig.allowBonus.equals("0"))
            {
                tabTask.setVisible(false);
                tabList.setVisible(false);
                tabLevel.setPosition(360,711);
                // The reward tab is moved only if it was added to the window at all.
                if(GameConfig.allowConvertActionPoint.equals("1"))
                    tabReward.setPosition(668,711);
            }
    }
    /**
     * Column titles and separator lines of the task table, all created by buildTaskTab.
     */
    private Label headerTd;
    private Label headerDht;
    private Label headerCt;
    private Label headerTb;
    /**
     * Point total of whichever tab built it last. buildTaskTab, buildLevelTab and buildRewardTab
     * each make a new one, and setStatus, updateStats and setTotal write to the current one.
     */
    Label totalLabel;
    private Label headerTask;
    private Label headerMc;
    private Label headerCn;
    private Image separator1;
    private Image separator2;
    private Image separator3;
    private Image separator4;
    private Image separator5;
    private Image separator6;

    /**
     * Draws the fixed frame of the daily task table: a rules button, the point total, a
     * background, a header bar with seven column titles and six separators. It then sends the
     * RequestFactory.buildOpenShop() request and shows the loading toast; the rows come later from
     * buildTaskList.
     */
    final void buildTaskTab()
    {
        Image textic = ImageFactory.createImage("nhiemvu-btn-thele");
        textic.addListener(new ScaleButtonListener(this, textic));
        textic.setPosition(1505,650);
        window.addActor(textic);

        headerDht = new Label(Assets.getString("wdnv-dht"), Assets.skin, "roboto-font", new Color(-758650369));
        headerDht.setWidth(260);
        headerDht.setHeight(45);
        headerDht.setAlignment(Align.left);
        headerDht.setPosition(267,654);
        window.addActor(headerDht);

        totalLabel = new Label("0 " + Assets.getString("str-d"), Assets.skin, "helvet-font", new Color(-1048321));
        totalLabel.setWidth(218);
        totalLabel.setHeight(45);
        totalLabel.setAlignment(Align.left);
        totalLabel.setPosition(525,654);
        window.addActor(totalLabel);

        Image backgroundT = new Image((Assets.getPatchDrawable("db-tx-background-bxh")));
        backgroundT.setWidth(1400);
        backgroundT.setHeight(509);
        backgroundT.setPosition(275,92);
        window.addActor(backgroundT);

        Image barHeader = new Image(Assets.skin.getDrawable("db-tx-bar"));
        // The bar is drawn 15 % larger, and its y of 510 matches the separators so they line up.
        barHeader.setScale(1.15f);
        barHeader.setPosition(275,510);
        window.addActor(barHeader);

        // Separators stand at x 528, 698, 868, 1037, 1207 and 1478. Each column title below starts
        // at one of these x values (the first at 267) and spans roughly the gap to the next,
        // giving columns of 261, 170, 170, 169, 170, 271 and 198 px.
        separator1 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator2 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator3 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator4 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator5 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator6 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));
        separator1.setPosition(528,510);
        separator2.setPosition(698,510);
        separator3.setPosition(868,510);
        separator4.setPosition(1037,510);
        separator5.setPosition(1207,510);
        separator6.setPosition(1478,510);
        window.addActor(separator1);
        window.addActor(separator2);
        window.addActor(separator3);
        window.addActor(separator4);
        window.addActor(separator5);
        window.addActor(separator6);

        headerTask = new Label(Assets.getString("nv-nv"), Assets.skin, "roboto-font", new Color(-708253953));
        headerTask.setFontScale(1);
        headerTask.setWrap(true);
        headerTask.setWidth(261);
        headerTask.setHeight(60);
        headerTask.setAlignment(Align.center);
        headerTask.setPosition(267,540);
       window.addActor(headerTask);

        headerMc = new Label(Assets.getString("wdnv-mc"), Assets.skin, "roboto-font", new Color(-708253953));
        headerMc.setFontScale(1);
        headerMc.setWrap(true);
        headerMc.setWidth(171);
        headerMc.setHeight(60);
        headerMc.setAlignment(Align.center);
        headerMc.setPosition(528,540);
        window.addActor(headerMc);

        headerCn = new Label(Assets.getString("wdnv-cn"), Assets.skin, "roboto-font", new Color(-708253953));
        headerCn.setFontScale(1);
        headerCn.setWrap(true);
        headerCn.setWidth(171);
        headerCn.setHeight(60);
        headerCn.setAlignment(Align.center);
        headerCn.setPosition(698,540);
        window.addActor(headerCn);

        headerCt = new Label(Assets.getString("b-tb-ct"), Assets.skin, "roboto-font", new Color(-708253953));
        headerCt.setFontScale(1);
        headerCt.setWrap(true);
        headerCt.setWidth(171);
        headerCt.setHeight(60);
        headerCt.setAlignment(Align.center);
        headerCt.setPosition(868,540);
        window.addActor(headerCt);

        headerTb = new Label(Assets.getString("wdnv-tb"), Assets.skin, "roboto-font", new Color(-708253953));
        headerTb.setFontScale(1);
        headerTb.setWrap(true);
        headerTb.setWidth(171);
        headerTb.setHeight(60);
        headerTb.setAlignment(Align.center);
        headerTb.setPosition(1037,540);
        window.addActor(headerTb);

        headerTd = new Label(Assets.getString("wdnv-td"), Assets.skin, "roboto-font", new Color(-708253953));
        headerTd.setFontScale(1);
        headerTd.setWrap(true);
        headerTd.setWidth(272);
        headerTd.setHeight(60);
        headerTd.setAlignment(Align.center);
        headerTd.setPosition(1207,540);
        window.addActor(headerTd);

        // headerDht is reassigned here. The label created above at y 654 stays in the window, but
        // the field now refers to this column title.
        headerDht = new Label(Assets.getString("wdnv-dhtd"), Assets.skin, "roboto-font", new Color(-708253953));
        headerDht.setFontScale(1);
        headerDht.setWrap(true);
        headerDht.setWidth(198);
        headerDht.setHeight(60);
        headerDht.setAlignment(Align.center);
        headerDht.setPosition(1478,540);
        window.addActor(headerDht);

        shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        // Touch is disabled so the overlay does not catch taps meant for the rows beneath it.
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);

        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildOpenShop());
        setHudVisible(true);
    }

/**
 * Formats point with GameUtils.formatWithDots plus the str-d suffix, and keeps targets for
 * buildDetailView. Any exception, such as totalLabel not yet existing, is caught; because
 * statusText is assigned after the label, it then stays unchanged as well.
 */
public void setStatus(int point, String targets)
{
    try {
        totalLabel.setText(GameUtils.formatWithDots((long) point) + " " + Assets.getString("str-d"));
        statusText = targets;
    }
    catch (Exception en)
    {

    }
}
    /**
     * Rebuilds the daily task rows from taskItems. The old scroll pane is scheduled for removal,
     * each DailyQuest becomes one ScoreRow, and a new pane goes into a new taskPanel. Items of
     * type 1 get a summary row, and all other types get a row with up to four level targets.
     * taskItems must be non-null.
     */
    public void buildTaskList() {
        // Removal runs as an action, so it happens the next time the pane acts, not immediately.
        if (taskScroll != null) taskScroll.addAction(Actions.removeActor(taskScroll));

        // Clears the panel the field still holds. A new panel replaces it below, so the cleared
        // table can stay in the window empty.
        taskPanel.clear();
        taskTable = new Table();
        taskTable.defaults().expandX().padTop(5);

        for (DailyQuest item : taskItems) {
            // The default branch takes every type except 1.
            switch (item.getType()) {
                default:
                    // Empty targets give a narrower 1093 by 80 row with blank target cells;
                    // otherwise the row is 1400 by 105.
                    if (item.getLevelTargets().equals("")) {
                        ScoreRow coin = new ScoreRow(item.getName(), "", "", "", "", item.getCurrentMatch(), "" + item.getCurrentPoint());
                        taskTable.add(coin).width(1093).height(80).align(Align.top);
                    } else {
                        // the appended placeholders keep at least four target columns
                        String[] hack = (item.getLevelTargets() + "- - - - -").split("-");
                        if (hack.length < 5) for (int j = 0; j < 5 - hack.length; j++) hack[hack.length + j] = "";
                        // For targets "100-200" the pieces are "100", "200", " ", " ", " ", so the
                        // third and fourth target cells each get a single space.
                        ScoreRow coin = new ScoreRow(item.getName(), hack[0], hack[1], hack[2], hack[3], item.getCurrentMatch(), "" + item.getCurrentPoint());
                        taskTable.add(coin).width(1400).height(105).align(Align.top);
                    }
                    taskTable.row();
                    break;
                case 1:
                    // For a completed item (currentMatch "1/1") the text shows levelTargets parsed
                    // as a long, so levelTargets must then hold a whole number or Long.parseLong
                    // throws and the rebuild stops. Otherwise the text shows the current point.
                    String s = item.getCurrentMatch().equals("1/1") ? (Assets.getString("wdnv-str1") + " " + GameUtils.formatWithDots(Long.parseLong(item.getLevelTargets())) + " " + Assets.getString("wdnv-str2") + " " + item.getCurrentPoint() + " " + Assets.getString("wdnv-dhn")) :
                            (Assets.getString("wdnv-str3") + " " + Assets.getString("text").toUpperCase() + " " + Assets.getString("wdnv-bknn") + " " + GameUtils.formatWithDots((long) item.getCurrentPoint()) + " " + Assets.getString("wdnv-d"));
                    // The reward cell shows currentPoint only once the item reaches 1/1, and 0
                    // before that.
                    String r = item.getCurrentMatch().equals("1/1") ? ("" + item.getCurrentPoint()) : "0";
                    ScoreRow coin = new ScoreRow(Assets.getString("wdnv-str3") + " " + Assets.getString("text").toUpperCase(), s, item.getCurrentMatch(), r, true);
                    taskTable.add(coin).width(1400).height(105).align(Align.top);
                    taskTable.row();
                    break;
            }
        }

        taskScroll = new ScrollPane(taskTable, Assets.skin);
        // Starts scrolled to the top.
        taskScroll.setScrollPercentY(0);
        taskPanel = new Table();
        taskPanel.setPosition(270, 89);
        taskPanel.setWidth(1408);
        taskPanel.setHeight(420);
        taskPanel.add(taskScroll).expand().align(Align.top);

        window.addActor(taskPanel);
        // Shown only if the task tab is still selected, so a reply that arrives after a tab switch
        // builds a hidden panel.
        if (currentTab == 1) taskPanel.setVisible(true);
        else taskPanel.setVisible(false);
        // Keeps the shadow overlay above the newly added panel.
        shadowImage.toFront();
    }
    /**
     * The quest tab has no fixed frame beyond the shadow overlay. It sends
     * RequestFactory.buildCloseShop() and shows the loading toast, and buildItemList adds the rows
     * later.
     */
    final void buildListTab()
    {
        shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCloseShop());
        setHudVisible(true);
    }
    /**
     * Same rebuild pattern as buildTaskList, with one PlayerRowBar per Quest at 1405 by 140 and 20
     * px below each. The panel is 586 high from y 89, reaching y 675, taller than the task panel
     * because this tab draws no header.
     */
    public void buildItemList()
    {
        if(listScroll != null)
            listScroll.addAction(Actions.removeActor(listScroll));

        listPanel.clear();
        listTable = new Table();
        listTable.defaults().expandX().padBottom(20f);

        for(Quest item : listItems)
        {
            PlayerRowBar coin = new PlayerRowBar(item.getName(), item.getCurrentMatch(), item.getTotalMatch(), item.getMoney(), item.getGameId(), item.getType());
            listTable.add(coin).width(1405).height(140).align(Align.top);
            listTable.row();
        }

        listScroll = new ScrollPane(listTable, Assets.skin);
        listScroll.setScrollPercentY(0);
        listPanel = new Table();
        listPanel.setPosition(272, 89);
        listPanel.setWidth(1405);
        listPanel.setHeight(586);
        listPanel.add(listScroll).expand().align(Align.top);

        window.addActor(listPanel);
        // Visible only while the quest tab is selected.
        if (currentTab == 2) listPanel.setVisible(true);
        else listPanel.setVisible(false);
        shadowImage.toFront();
    }



    /**
     * Draws the check-in tab's status bar: the point total, the play count, a shortcut to the
     * exchange tab when allowed, a separator and a divider line. It then sends
     * RequestFactory.getMail() and shows the loading toast; buildLevelList adds the day cards
     * later.
     */
    public void buildLevelTab()
    {

        Image statusBoard = new Image(Assets.skin.getDrawable("db-nv-bar"));
        statusBoard.setPosition(272,530);
        window.addActor(statusBoard);

        headerDht = new Label(Assets.getString("wdnv-dht"), Assets.skin, "roboto-font", new Color(-758650369));
        headerDht.setWidth(260);
        headerDht.setHeight(45);
        headerDht.setAlignment(Align.left);
        headerDht.setPosition(675,577);
        window.addActor(headerDht);

        totalLabel = new Label("0 " + Assets.getString("str-d"), Assets.skin, "helvet-font", new Color(-1048321));
        totalLabel.setWidth(218);
        totalLabel.setHeight(45);
        totalLabel.setAlignment(Align.left);
        totalLabel.setPosition(940,577);
        window.addActor(totalLabel);

        if(GameConfig.allowConvertActionPoint.equals("1")) {
            LabeledButton coin = new LabeledButton(Assets.getString("nv-ddd"), "db-btn-5", 1, -1);
            coin.setPosition(1400, 568);
            // The shortcut to the reward tab exists only under the same
            // GameConfig.allowConvertActionPoint check as the reward tab itself.
            coin.addListener(new ShowTabFourListener(this));
            window.addActor(coin);
        }

        // built but not added to the window
        dcLabel = new Label(Assets.getString("wdnv-dc"),Assets.skin, "roboto-font",  new Color(-523552001));
        dcLabel.setFontScale(0.9f);
        dcLabel.setWidth(150);
        dcLabel.setAlignment(Align.center);
        dcLabel.setPosition(310,590);

        // Starts as the plain wdnv-v text; updateStats later appends the play count.
        vLabel = new Label(Assets.getString("wdnv-v"),Assets.skin, "roboto-font",  new Color(-1048321));
        vLabel.setWidth(120);
        vLabel.setHeight(45);
        vLabel.setAlignment(Align.left);
        vLabel.setPosition(460,577);
        window.addActor(vLabel);

        vhtLabel = new Label(Assets.getString("wdnv-vht"), Assets.skin, "roboto-font",  new Color(-674766081));
        vhtLabel.setWrap(true);
        vhtLabel.setWidth(205);
        vhtLabel.setHeight(45);
        vhtLabel.setAlignment(Align.left);
        vhtLabel.setPosition(310,577);
        window.addActor(vhtLabel);

        Image border2 = new Image(Assets.skin.getDrawable("db-tx-line-bar"));

        // Separator between the play count labels on the left and the point total on the right.
        border2.setPosition(640,560);


        window.addActor(border2);


        Image banderB = new Image(Assets.getPatchDrawable("wdnv-line"));
        banderB.setWidth(1415);
        banderB.setPosition(263,178);
        window.addActor(banderB);

        ScreenTransitionGame.NetworkSender.send(RequestFactory.getMail());
        setHudVisible(true);
    }
/**
 * Writes the total with the wdnv-d suffix, while the other setters use str-d, and puts the play
 * count after the wdnv-v text. vLabel exists only after buildLevelTab, so calling this earlier
 * throws.
 */
public void updateStats(int total, int playCount)
{
    totalLabel.setText(GameUtils.formatWithDots((long)total) + " " + Assets.getString("wdnv-d"));
    vLabel.setText(Assets.getString("wdnv-v") + " " + playCount);
}


    /**
     * Lays out one CoinRewardCard per CheckInData in a single horizontal row, scrolled to the
     * left. A card's first flag is set when count is at most GameConfig.roomDetails.level and the
     * total date is past its day; the second flag is set when those days are equal. With level 5,
     * count 3 and total date 4, days 1 to 3 get the first flag, day 4 the second, and later days
     * neither. With count 6, no card gets either flag.
     */
    public void buildLevelList(CheckInInfoResponse response, int count)
    {
        if(levelScroll != null)
            levelScroll.addAction(Actions.removeActor(levelScroll));

        levelPanel.clear();
        levelTable = new Table();
        // No row() call is made, so all cards share one row, with 6 px on each side.
        levelTable.defaults().expandY().padLeft(6).padRight(6);

        for(CheckInData item : levelItems)
        {
            CoinRewardCard coin = new CoinRewardCard(count <= GameConfig.roomDetails.level && response.getTotalDate() > item.getDay(), (count <= GameConfig.roomDetails.level && response.getTotalDate() == item.getDay()) , item.getDay(), item.getPoint());
            levelTable.add(coin).width(192).height(413).align(Align.left);
        }

        levelScroll = new ScrollPane(levelTable, Assets.skin);
        levelScroll.setScrollPercentX(0);
        levelPanel = new Table();
        levelPanel.setPosition(258, 105);
        levelPanel.setWidth(1430);
        levelPanel.setHeight(413);
        levelPanel.add(levelScroll).expand().align(Align.left);

        window.addActor(levelPanel);
        // Visible only while the check-in tab is selected.
        if (currentTab == 3) levelPanel.setVisible(true);
        else levelPanel.setVisible(false);
    }

    /**
     * Draws the exchange tab's status bar with three labels, the point total and the shadow
     * overlay, then sends RequestFactory.buildExchangeList(); buildRewardGrid adds the cards
     * later. setHudVisible runs before and after the actors are added, and the second call brings
     * the toast above the new labels.
     */
    public void buildRewardTab()
    {
        Image statusBoard = new Image(Assets.skin.getDrawable("db-nv-bar"));
        statusBoard.setPosition(272,530);
        window.addActor(statusBoard);
        setHudVisible(true);
        Label title5 = new Label(Assets.getString("wdnv-rsdhd"), Assets.skin, "roboto-font",  new Color(-691475969));
        title5.setFontScale(1);
        title5.setWidth(170);
        title5.setHeight(45);
        title5.setWrap(true);
        title5.setAlignment(Align.left);
        title5.setPosition(1237,575);
        window.addActor(title5);

        Label title6 = new Label(Assets.getString("wdnv-hnt"), Assets.skin, "roboto-font",  new Color(-34537217));
        title6.setFontScale(1);
        title6.setWidth(258);
        title6.setHeight(45);
        title6.setWrap(true);
        title6.setAlignment(Align.left);
        title6.setPosition(1406,575);
        window.addActor(title6);

        Label title7 = new Label(Assets.getString("wdnv-dht") + " ", Assets.skin, "roboto-font",  new Color(-691475969));
        title7.setFontScale(1);
        title7.setWidth(259);
        title7.setAlignment(Align.left);
        title7.setPosition(300,575);
        window.addActor(title7);

        totalLabel = new Label("0 " + Assets.getString("str-d"), Assets.skin, "helvet-font", new Color(-1048321));
        totalLabel.setWidth(200);
        totalLabel.setAlignment(Align.left);
        totalLabel.setPosition(560,575);
        window.addActor(totalLabel);

        shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);

        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildExchangeList());
        setHudVisible(true);
    }
    /**
     * Updates the most recently built totalLabel with the str-d suffix.
     */
    public void setTotal(int later)
    {
        totalLabel.setText(GameUtils.formatWithDots((long)later) + " " + Assets.getString("str-d"));

    }

            /**
             * Rebuilds the exchange cards from rewardItems, six per row, each CardView carrying a
             * ConfirmTransferListener bound to its item. Cards are added only when rewardItems is
             * non-null and the exchange tab is selected; otherwise the pane is built empty. For
             * example, 14 items give rows of 6, 6 and 2.
             */
            public void buildRewardGrid() {
                if (rewardScroll != null) rewardScroll.addAction(Actions.removeActor(rewardScroll));

                rewardPanel.clear();
            rewardTable = new Table();
            rewardTable.defaults().expandX().padTop(19).padLeft(19).padRight(19).padBottom(19);

            try
            {
                if (rewardItems != null && currentTab == 4)
 {
                // One flag shared by every card, taken from the same setting that decides whether
                // the exchange tab is shown.
                boolean color = GameConfig.allowConvertActionPoint.equals("1");
                int currentCount = 0;
                for (ActivityExchangeData item : rewardItems) {

                    ConfirmTransferListener onPick = new ConfirmTransferListener(this, item);
                    CardView bet = new CardView(onPick, color, item.getId(), item.getPoint(), item.getMoney());
                    bet.setOrigin(Align.center);

                    rewardTable.add(bet).width(190).height(308);
                        // six cards per row
                        currentCount++;
                        if (currentCount == 6) {
                            rewardTable.row();
                            currentCount = 0;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // An exception while building cards is printed, and the pane is still built with
                // the cards added so far.
                e.printStackTrace();
            }

            rewardScroll = new ScrollPane(rewardTable, Assets.skin);
            rewardScroll.setZIndex(1);
            rewardScroll.setWidth(1404);
            rewardScroll.setHeight(450);
            rewardPanel.setPosition(271, 90);
            rewardPanel.setWidth(1404);
            rewardPanel.setHeight(430);
            rewardPanel.add(rewardScroll).expand().align(Align.top);
            window.addActor(rewardPanel);


            // clearTabContent and clearExceptTabs schedule removal of every non-tab child, these
            // two included, so they are added to the window again here, after the reward panel.
            window.addActor(blackBackground);
            window.addActor(noticeOverlay);

            if (currentTab == 4) rewardPanel.setVisible(true);
            else rewardPanel.setVisible(false);
            // Keeps the shadow overlay above the new cards.
            shadowImage.toFront();
        }
        /**
         * Applies an exchange reply: the real-money balance goes into GameConfig.roomDetails and
         * onto the player's card. The exchange list is then requested again, with the loading
         * toast shown meanwhile.
         */
        public void applyChoice(ExchangeResponse response)
        {
            GameConfig.roomDetails.balance = response.getRealMoney();
            GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);

            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildExchangeList());
            setHudVisible(true);
        }


    /**
     * Builds a rules page over whatever content is present: a title, a back button handled by
     * ScaleClickListener, a background and a scrollable wrapped label showing statusText from
     * setStatus. Its local listScroll and listPanel hide the fields of the same names, so the
     * quest tab's pane is not touched.
     */
    public void buildDetailView()
    {
        Label title = new Label(Assets.getString("wdnv-tl"), Assets.skin, "roboto-font",  new Color(-253343745));
        title.setFontScale(1.5f);
        title.setWidth(300);
        title.setAlignment(Align.center);
        title.setPosition(800,750);
        window.addActor(title);

        Image closeButton = new Image(Assets.skin.getDrawable("quaylai-btn"));
        closeButton.setPosition(267,740);
        window.addActor(closeButton);
        closeButton.addListener(new ScaleClickListener(this, closeButton));

        Image background = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        background.setWidth(1400);
        background.setHeight(622);
        background.setPosition(270,92);
        window.addActor(background);

        Label body = new Label(statusText, Assets.skin, "roboto-font", new Color(-336789505));
        body.setFontScale(1.2f);
         body.setWrap(true);

        Table table = new Table();
        table.defaults().expandX();
        table.add(body).width(1283);

        ScrollPane listScroll = new ScrollPane(table, Assets.skin);

        Table listPanel = new Table();
        listPanel.setWidth(1330);
        listPanel.setHeight(580);
        listPanel.setPosition(305, 108);
        listPanel.add(listScroll).expand().align(Align.top);

        window.addActor(listPanel);

        shadowImage = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        shadowImage.setWidth(1462);
        shadowImage.setPosition(240, 80);
        shadowImage.setTouchable(Touchable.disabled);
        window.addActor(shadowImage);
    }

    /**
     * Always clears the previous popup first: TopBanner actors on stage are hidden at once and
     * scheduled for removal, and every Window on hostStage is taken off directly. With state true,
     * a new window is built, shown and scaled from 0.8 to 1 about its centre; with false, the
     * current window is disposed.
     */
    public void showWindow(boolean state, boolean animate)
    {

        for (Actor actor: stage.getActors())
        {
            if(actor instanceof TopBanner)
            {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }

        // Iterates a copy from toArray because the live actor array is changed inside the loop.
        for (Actor actor: hostStage.getActors().toArray())
        {
            if(actor instanceof Window)
            {
                hostStage.getActors().removeValue(actor, true);
            }
        }

        if(state)
        {
            window = buildWindow();
            window.setVisible(true);
            hostStage.addActor(window);
        }

        if (state)
        {
            // Duration of the scale-up: 0.2 s when animating, otherwise 0, so the window snaps to
            // full size.
            float delay = animate ? 0.2f : 0f;
            // state is always true in this branch, so the window ends up touchable.
            Touchable touchable = state ? Touchable.enabled : Touchable.disabled;
            Interpolation interpolation = Interpolation.swingOut;

            // Đặt tâm scale là giữa window
            window.setOrigin(960f, 540f);
            window.setScale(0.8f);

            ScaleToAction scaleAction = Actions.scaleTo(1f, 1f, delay, interpolation);
            // Touchability is set first, then the scale runs.
            SequenceAction sequence = Actions.sequence(Actions.touchable(touchable), scaleAction);
            window.addAction(sequence);
        }
        else
        {

            // disposeWindow dereferences window, so this branch needs a window left from an
            // earlier open.
            disposeWindow();
        }
    }
    /**
     * Requests the mail page at pageIndex and shows the loading toast.
     */
    public void refreshPage()
    {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.getMailPage(pageIndex));
        setHudVisible(true);
    }
    public void fadeBackground()
    {
        // The sequence waits for the 0.1 s fade to finish before running ResetViewRunnable.
        SequenceAction fadeSequence = Actions.sequence(Actions.alpha(0f, 0.1f), Actions.run(new ResetViewRunnable(this)));
        blackBackground.addAction(fadeSequence);
    }
    /**
     * Schedules removal of every window child except the close button, page dots, borderImage, any
     * TopBanner and the four tab buttons. Removal happens when each actor next acts, so the child
     * list is not changed while this loop walks it, and actors added after this call are kept.
     */
    public void clearTabContent()
    {
        for (Actor actor : window.getChildren()){
            if(!(actor instanceof TopBanner) && !(actor == closeImage) && !(actor == pageDots) && !(actor == borderImage) && !(actor == tabTask) && !(actor == tabList) && !(actor == tabLevel) && !(actor == tabReward))
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }
    /**
     * Same as clearTabContent, except the four tab buttons are removed too.
     */
    public void clearExceptTabs()
    {
        for (Actor actor : window.getChildren()){
            if(!(actor instanceof TopBanner) && !(actor == closeImage) && !(actor == pageDots) && !(actor == borderImage))
            {
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }



    /**
     * Group.clear drops the window's children, actions and listeners. window then becomes null, so
     * methods that reach the window need a new showWindow(true, …) first, and currentTab returns
     * to 1 for the next open.
     */
    public void disposeWindow()
    {
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        currentTab = 1;
        // Only a request; the JVM may ignore it.
        System.gc();
    }


    /**
     * Moves host.toastMenu to 840, 300 and, when a window exists, into it, then sets the toast's
     * loading state and visibility to state and brings it to the front. Adding it to the window
     * takes it out of any previous parent, so the toast follows whichever window is current.
     */
    public void setHudVisible(boolean state)
    {
        host.toastMenu.setPosition(840,300);
        if(window != null)
            this.window.addActor(host.toastMenu);
        host.toastMenu.setLoading(state);
        host.toastMenu.setVisible(state);
        host.toastMenu.toFront();
    }

}
