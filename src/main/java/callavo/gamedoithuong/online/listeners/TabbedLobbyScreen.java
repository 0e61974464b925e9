/*
 * Runs a three-tab lobby screen on mainStage under a shared header: a form tab with a rules panel,
 * a history list and a ranking list. show builds the header and tabs through setupUi, and
 * setupTabs builds only the tab picked by currentTab. The lists and the rules values stay empty
 * until server replies arrive. Each frame, render draws and then processPendingMessages drains
 * GameConfig.messageBatch into handleServerMessages, which dispatches on the message id to fill
 * the lists, update the rules panel through updateStats, refresh the balance badge or finish a
 * form submission through applyResult. showConfirmDialog must run before message 1206 reaches
 * applyResult, because that path hides the dialog it created.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.input.ScreenBackKeyListener;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.json.JsonException;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.response.AgentsResponse;
import callavo.gamedoithuong.online.response.GetOtpResponse;
import callavo.gamedoithuong.online.response.GetTransferHistoryResponse;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.response.TransferCashResponse;
import callavo.gamedoithuong.online.response.TransferHistory;
import callavo.gamedoithuong.online.response.UpdateInfoResponse;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.MoneyBadge;
import callavo.gamedoithuong.online.ui.ResultRow3;
import callavo.gamedoithuong.online.ui.listeners.HistoryDialog;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;
import callavo.gamedoithuong.online.ui.listeners.TransactionDialog;

import java.util.Vector;

/**
 * Every widget goes straight onto mainStage at fixed design-canvas coordinates. clearActors
 * removes everything except the header, background, back button and tab buttons, which lets a
 * tab's setup method run again without stacking duplicate content.
 */
public class TabbedLobbyScreen extends BaseGameScreen {

    /**
     * Value rows on the form, placed at x 355 beside topRowLabel and bottomRowLabel; they start as
     * "0 " plus GameConfig.sessionId and applyResult resets both to "0".
     */
    Label topValueLabel, bottomValueLabel;
    /**
     * Each tab button flips between an inactive and an active LabeledButton, and setupTabs flips
     * on the one matching currentTab. showHistoryList, showRankList and updateStats turn touch
     * back on for other tab buttons.
     */
    FlipButton createTabButton, historyTabButton, rankingTabButton;
    private Label topRowLabel;
    private Label bottomRowLabel;
    /**
     * Column dividers for the list tabs; the ranking tab reassigns only line1 and line2.
     */
    private Image line1, line2, line3, line4;
    // Covers the rules panel until the transfer limits arrive
    private Image statsCover;
    private Image headerBg;
    private Image headerStrip;
    private Image backButton;
    private Image background;
    /**
     * Shadow laid over the list area; showHistoryList and showRankList bring it to the front, so
     * one of the two list-tab setups must have run first or it is still null.
     */
    private Image lineHistory;
    /**
     * Created anew on each list reply and hidden at once if its tab is not active by then.
     */
    private ScrollPane historyScrollPane;
    private ScrollPane rankScrollPane;
    /**
     * Rules panel rows; updateStats rewrites p1 to p4 and p6 with values and shows at most one of
     * p5 and p6.
     */
    private Label p1, p2, p3, p4, p5, p6;
    private Label vttLabel;
    private MoneyBadge moneyBadge;
    /**
     * The three form fields are recreated each time setupCreateTab runs, and applyResult empties
     * all of them.
     */
    TextField amountField;
    TextField digitsField;
    TextField noteField;
    TransactionDialog dialog;
    /**
     * Copied in by updateStats: profitValue from its first argument, balanceValue from its third,
     * stolenValue from its fourth.
     */
    int profitValue, stolenValue, balanceValue;
    /**
     * Text put back into amountField each time setupCreateTab builds the form; it starts empty and
     * only setPendingText changes it.
     */
    private String pendingText = "";
    ScreenTransitionGame game;

    /**
     * Receives GameConfig.minBet as its feeRate on each updateStats call.
     */
    KeyboardHelper syncHelper;
    /**
     * Picks which tab setupTabs builds: 1 for the form, 2 for history, 3 for ranking; any other
     * value builds only the header and tab buttons.
     */
    int currentTab = 1;

    public TabbedLobbyScreen(ScreenTransitionGame g) {
        super(g);
        this.game = g;

        // The dialog panel and keyboard helper both get the main and overlay stages, then the
        // request from RequestFactory.buildLogout is sent before any UI exists.
        this.dialogPanel = new HistoryDialog(this.mainStage, this.overlayStage, g, this);
        this.syncHelper = new KeyboardHelper(this.mainStage, this.overlayStage);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildLogout());
    }

    @Override
    public InputProcessor getInputProcessor() {
        // A new HomeScreen is built on every call, as the target the back-key listener leads to.
        ScreenBackKeyListener listener = new ScreenBackKeyListener(this.game,
                new HomeScreen(this.game));

        // overlayStage comes first so an open dialog gets touches and keys before mainStage; the
        // back-key listener comes last and sees only events both stages pass on.
        return new InputMultiplexer(this.overlayStage, this.mainStage, listener);

    }

    @Override
    public void show() {
        super.show();
        // setupUi runs before the toast is added, so the toast ends up above the built UI.
        setupUi();

        this.toastMenu.setPosition(811, 411);
        this.mainStage.addActor(this.toastMenu);
        // Loading stays on until handleServerMessages turns it off with the first handled batch.
        this.toastMenu.setLoading(true);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Drawing happens before messages are handled, so changes made by handlers appear on the
        // next frame's draw; super.render runs last.
        mainStage.draw();
        processPendingMessages();
        super.render(delta);

    }

    @Override
    public void hide() {

        mainStage.dispose();
        overlayStage.dispose();
    }

    private void setupUi() {

        // Clearing first lets a repeated call start from an empty stage.
        this.mainStage.clear();
        Stack stack = new Stack();
        stack.setSize(AppConfig.designWidth, AppConfig.designHeight);

        // The header is added first so it sits at the back of the draw order.
        setupHeader();
        // An empty Stack has no children to hit, so a tap on any spot no later actor takes lands
        // on this full-canvas Stack, and its listener hides the keyboard; tab content added
        // afterwards is hit before it.
        stack.setTouchable(Touchable.enabled);
        stack.addListener(new KeyboardHideClickListener2(this));
        this.mainStage.addActor(stack);
        setupTabs();
        // Added last so the floating button draws and receives touches above the tab content.
        this.mainStage.addActor(this.floatingButton);
        refreshStages();
    }

    private void setupTabs() {
        this.backButton = new Image(Assets.instance.skin.getDrawable("quaylai-btn"));
        this.backButton.addListener(new OpenDialogClickListener(this));
        // Back button at the top left; tab buttons follow about 360 px apart at y 955 (463, 825,
        // 1185), each 233 wide.
        this.backButton.setPosition(27, 960);
        this.mainStage.addActor(this.backButton);

        // Inactive and active looks share the label key and width; only the drawable and the
        // packed RGBA8888 text color differ, and the history button uses font scale 1.05 instead
        // of 1.1.
        this.createTabButton = new FlipButton(
                new LabeledButton(Assets.instance.getString("tb-ct"), "tab_unactive", 233, "roboto-font", 1.1f, -1937726209, 0),
                new LabeledButton(Assets.instance.getString("tb-ct"), "tab_active", 233, "roboto-font", 1.1f, -16777217, 0), true);
        this.createTabButton.addListener(new ResetTabClickListener(this));

        this.historyTabButton = new FlipButton(
                new LabeledButton(Assets.instance.getString("tb-lsc"), "tab_unactive", 233, "roboto-font", 1.05f, -1937726209, 0),
                new LabeledButton(Assets.instance.getString("tb-lsc"), "tab_active", 233, "roboto-font", 1.05f, -16777217, 0), true);
        this.historyTabButton.addListener(new SecondTabClickListener(this));

        this.rankingTabButton = new FlipButton(new LabeledButton(Assets.instance.getString("tb-lsn"), "tab_unactive", 233, "roboto-font", 1.1f, -1937726209, 0),
                new LabeledButton(Assets.instance.getString("tb-lsn"), "tab_active", 233, "roboto-font", 1.1f, -16777217, 0), true);
        this.rankingTabButton.addListener(new ThirdTabClickListener(this));

        this.createTabButton.setPosition(463, 955);
        this.historyTabButton.setPosition(825, 955);
        this.rankingTabButton.setPosition(1185, 955);
        this.mainStage.addActor(this.createTabButton);
        this.mainStage.addActor(this.historyTabButton);
        this.mainStage.addActor(this.rankingTabButton);
        // Each branch flips exactly one button to its active look and builds only that tab's
        // content.
        if (this.currentTab == 1) {
            this.createTabButton.setFlipped(true);
            this.historyTabButton.setFlipped(false);
            this.rankingTabButton.setFlipped(false);
            setupCreateTab();
        } else if (this.currentTab == 2) {
            this.createTabButton.setFlipped(false);
            this.historyTabButton.setFlipped(true);
            this.rankingTabButton.setFlipped(false);
            setupHistoryTab();
        } else if (this.currentTab == 3) {
            this.createTabButton.setFlipped(false);
            this.historyTabButton.setFlipped(false);
            this.rankingTabButton.setFlipped(true);
            setupRankingTab();
        }

    }

    /**
     * Builds the form on the left (x 70 to 1110) and the rules panel on the right (x 1188 onward).
     * The rules labels show only their base strings until updateStats appends values, and
     * statsCover, added last, sits over the whole panel until then. updateStats expects the labels
     * and cover made here to exist.
     */
    final void setupCreateTab() {
        Image bg = new Image(Assets.getPatchDrawable("db-ct-background"));
        bg.setWidth(1195);
        bg.setHeight(955);
        bg.setPosition(-7, -7);

        // Colors in this screen are packed RGBA8888 ints given to the libGDX Color constructor.
        Label titleLabel = new Label(Assets.instance.getString("btn-ch"), Assets.instance.skin, "roboto-font", new Color(-38194945));
        titleLabel.setAlignment(Align.left);
        titleLabel.setWidth(249);
        titleLabel.setHeight(44);
        titleLabel.setPosition(78, 816);
        titleLabel.setFontScale(1.7f);

        Label subtitleLabel = new Label(Assets.instance.getString("str-cc-tt"), Assets.instance.skin, "roboto-font", new Color(-1550535681));
        subtitleLabel.setAlignment(Align.left);
        subtitleLabel.setWidth(1040);
        subtitleLabel.setHeight(36);
        subtitleLabel.setPosition(70, 760);

        Image firstInputBg = new Image(Assets.getPatchDrawable("db-form-input"));
        Image secondInputBg = new Image(Assets.getPatchDrawable("db-form-input"));

        firstInputBg.setPosition(70, 654);
        firstInputBg.setWidth(1040);
        firstInputBg.setHeight(90);

        secondInputBg.setPosition(70, 540);
        secondInputBg.setWidth(1040);
        secondInputBg.setHeight(90);

        // One style object serves all three fields, so a change here restyles each of them.
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.instance.getFont("roboto-font");

        style.fontColor = new Color(0xFFFFFFFF);
        style.cursor = Assets.instance.skin.newDrawable("text-cusor", new Color(1583178239));
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.instance.getFont("roboto-font");
        style.messageFontColor = new Color(1583178239);

        this.amountField = new TextField(null, style);

        this.amountField.setMessageText(Assets.instance.getString("str-tnn"));

        this.amountField.setOnscreenKeyboard(new FirstFieldKeyboardListener(this));

        // Starts the amount field with whatever setPendingText last stored, so a rebuilt form
        // keeps that text.
        this.amountField.setText(pendingText);
        this.amountField.setPosition(78, 660);
        this.amountField.setWidth(1018);
        this.amountField.setHeight(73);

        this.digitsField = new TextField(null, style);
        // Only the second field filters input to digits; the first field and the note field accept
        // any characters.
        this.digitsField.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
        this.digitsField.setMessageText(Assets.instance.getString("str-sc"));
        this.digitsField.setOnscreenKeyboard(new SecondFieldKeyboardListener(this));

        this.digitsField.setPosition(78, 555);
        this.digitsField.setWidth(1018);
        this.digitsField.setHeight(73);

        Image noteInputBg = new Image(Assets.getPatchDrawable("db-form-input"));
        noteInputBg.setWidth(1040);
        noteInputBg.setHeight(170);
        noteInputBg.setPosition(70, 350);

        this.noteField = new TextField(null, style);
        this.noteField.setAlignment(Align.left);
        this.noteField.setOnscreenKeyboard(new AmountFieldKeyboardListener(this));
        this.noteField.setMessageText(Assets.instance.getString("str-nndc"));

        this.noteField.setWidth(1016);
        this.noteField.setHeight(145);
        this.noteField.setPosition(78, 362);

        this.topRowLabel = new Label(Assets.instance.getString("str-pdv"), Assets.instance.skin, "roboto-font", new Color(-1567247361));
        this.bottomRowLabel = new Label(Assets.instance.getString("str-scpt"), Assets.instance.skin, "roboto-font", new Color(-1567247361));

        LabeledButton submitButton = new LabeledButton(Assets.instance.getString("tb-ct"), "db-ct-btn", 1.2f, -1);
        submitButton.setPosition(336, 80);
        submitButton.addListener(new PlaceBetClickListener(this, submitButton));

        // Starts as "0 " plus GameConfig.sessionId; applyResult later resets it to a bare "0".
        this.topValueLabel = new Label("0 " + GameConfig.sessionId, Assets.instance.skin, "roboto-font", new Color(-4635137));
        this.topValueLabel.setWidth(357);
        this.topValueLabel.setHeight(46);
        this.topValueLabel.setAlignment(Align.left);

        this.bottomValueLabel = new Label("0 " + GameConfig.sessionId, Assets.instance.skin, "roboto-font", new Color(-4635137));
        this.bottomValueLabel.setWidth(357);
        this.bottomValueLabel.setHeight(46);
        this.bottomValueLabel.setAlignment(Align.left);

        Label rulesTitleLabel = new Label(Assets.instance.getString("str-qdct"), Assets.instance.skin, "avobold-font", new Color(-21547009));
        rulesTitleLabel.setWidth(691);
        rulesTitleLabel.setHeight(67);
        rulesTitleLabel.setAlignment(Align.left);
        rulesTitleLabel.setFontScale(1.2f);
        rulesTitleLabel.setPosition(1211, 816);
        this.mainStage.addActor(rulesTitleLabel);

        // p1 to p6 sit on rows 50 px apart from y 750 down. p5 at y 500 with height 100 and p6 at
        // y 550 with height 50 both end at y 600, so they share one slot, and updateStats shows
        // only one of them.
        this.p1 = new Label(Assets.instance.getString("str-gdtt"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        this.p1.setPosition(1260, 750);
        this.p1.setWidth(641);
        this.p1.setHeight(45);
        this.p1.setFontScale(0.9f);
        this.mainStage.addActor(p1);

        p2 = new Label(Assets.instance.getString("str-pgd"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        p2.setPosition(1260, 700);
        p2.setWidth(641);
        p2.setHeight(50);
        p2.setFontScale(0.9f);
        this.mainStage.addActor(p2);

        p3 = new Label(Assets.instance.getString("str-pccdl"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        p3.setPosition(1260, 650);
        p3.setWidth(641);
        p3.setHeight(50);
        p3.setFontScale(0.9f);
        this.mainStage.addActor(p3);

        p4 = new Label(Assets.instance.getString("str-scsgdplh"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        p4.setPosition(1260, 600);
        p4.setWidth(641);
        p4.setHeight(50);
        p4.setFontScale(0.9f);
        this.mainStage.addActor(p4);

        this.p5 = new Label(Assets.instance.getString("str-kgh"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        p5.setPosition(1260, 500);
        p5.setWidth(641);
        p5.setHeight(100);
        p5.setFontScale(0.9f);
        this.mainStage.addActor(p5);

        p6 = new Label(Assets.instance.getString("str-stctd"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        p6.setPosition(1260, 550);
        p6.setWidth(641);
        p6.setHeight(50);
        p6.setFontScale(0.9f);
        this.mainStage.addActor(p6);

        Label noticeTitleLabel = new Label(Assets.instance.getString("str-chuy"), Assets.instance.skin, "avobold-font", new Color(-21547009));
        noticeTitleLabel.setWidth(691);
        noticeTitleLabel.setHeight(67);
        noticeTitleLabel.setAlignment(Align.left);
        noticeTitleLabel.setFontScale(1.2f);
        noticeTitleLabel.setPosition(1211, 467);
        this.mainStage.addActor(noticeTitleLabel);

        Label noticeLabel1 = new Label(Assets.instance.getString("str-tnntg"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        noticeLabel1.setPosition(1260, 410);
        noticeLabel1.setWidth(641);
        noticeLabel1.setHeight(50);
        noticeLabel1.setFontScale(0.9f);
        this.mainStage.addActor(noticeLabel1);

        Label noticeLabel2 = new Label(Assets.instance.getString("str-cs1"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        noticeLabel2.setWidth(641);
        noticeLabel2.setHeight(100);
        noticeLabel2.setFontScale(0.9f);
        noticeLabel2.setPosition(1260, 310);
        this.mainStage.addActor(noticeLabel2);

        Label noticeLabel3 = new Label(Assets.instance.getString("str-cs2"), Assets.instance.skin, "roboto-font", new Color(-38194945));
        noticeLabel3.setWidth(641);
        noticeLabel3.setHeight(50);
        noticeLabel3.setFontScale(0.9f);
        noticeLabel3.setPosition(1260, 260);
        this.mainStage.addActor(noticeLabel3);

        this.vttLabel = new Label(Assets.instance.getString("str-vtt"), Assets.instance.skin, "roboto-font", new Color(-690225153));
        vttLabel.setWidth(641);
        vttLabel.setHeight(50);
        vttLabel.setFontScale(0.9f);
        vttLabel.setPosition(1260, 210);
        this.mainStage.addActor(vttLabel);

        // Same drawable as the screen background, 687 by 900 from x 1188, so it hides the rules
        // panel and its ticks; it is added to the stage last to be drawn over them.
        this.statsCover = new Image(Assets.getPatchDrawable("bg-nomal"));
        statsCover.setWidth(687);
        statsCover.setHeight(900);
        statsCover.setPosition(1188, 0);
        Image tick1 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick2 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick3 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick4 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick5 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick6 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick7 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        Image tick8 = new Image(Assets.instance.skin.getDrawable("db-tick"));
        // Ticks 1 to 5 line up with the rule rows at 50 px steps from y 763; ticks 6 to 8 sit
        // beside the notice rows.
        tick1.setPosition(1213, 763);
        tick2.setPosition(1213, 713);
        tick3.setPosition(1213, 663);
        tick4.setPosition(1213, 613);
        tick5.setPosition(1213, 563);
        tick6.setPosition(1213, 420);
        tick7.setPosition(1213, 370);
        tick8.setPosition(1213, 230);
        
        LabeledButton optionalButton = new LabeledButton(Assets.instance.getString("lc-dl"), "db-btn-1", 1.4f, -1);
        optionalButton.addListener(new ConfirmOrJoinClickListener(this));
        // equals is called on GameConfig.allowAgent, so it must be non-null; only the exact string
        // "1" keeps the optional row.
        if (GameConfig.allowAgent.equals("1")) {

            optionalButton.setVisible(true);
            p3.setVisible(true);
            tick3.setVisible(true);

        } else {
            // Hide the optional row and move the following rows up
            optionalButton.setVisible(false);
            p3.setVisible(false);
            tick3.setVisible(false);
            // tick4 and tick5 take the slots of tick3 and tick4 (663 and 613). p4 moves to p3's y
            // 650, p6 to 600 and p5 to 550, so p5 (height 100) and p6 (height 50) still share a
            // top edge, now at y 650.
            tick4.setPosition(1213, 663);
            tick5.setPosition(1213, 613);

            p4.setPosition(1260, 650);
            p5.setPosition(1260, 550);
            p6.setPosition(1260, 600);

            // The message label takes the spot of the hidden button at (1340, 110).
            Label configLabel = new Label(GameConfig.allowAgentMessage, Assets.instance.skin, "avobold-font", new Color(-4062977));
            configLabel.setFontScale(1.0f);
            configLabel.setWidth(300);
            configLabel.setHeight(60);
            configLabel.setWrap(true);
            configLabel.setAlignment(Align.center);
            configLabel.setPosition(1340, 110);
            this.mainStage.addActor(configLabel);
        }
        topRowLabel.setWidth(285);
        topRowLabel.setHeight(46);
        bottomRowLabel.setWidth(285);
        bottomRowLabel.setHeight(46);
        topRowLabel.setPosition(70, 279);
        bottomRowLabel.setPosition(70, 235);
        bottomValueLabel.setPosition(355, 235);
        topValueLabel.setPosition(355, 279);
        optionalButton.setPosition(1340, 110);

        this.moneyBadge = new MoneyBadge();
        // Starts from GameConfig.roomDetails.balance; messages 1602, 1801 and 1995 and applyResult
        // update it later.
        moneyBadge.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
        moneyBadge.setPosition(866, 236);
        mainStage.addActor(bg);
        mainStage.addActor(titleLabel);
        mainStage.addActor(subtitleLabel);
        mainStage.addActor(firstInputBg);
        mainStage.addActor(secondInputBg);
        mainStage.addActor(this.amountField);
        mainStage.addActor(this.digitsField);
        mainStage.addActor(submitButton);
        mainStage.addActor(noteInputBg);
        mainStage.addActor(this.noteField);
        mainStage.addActor(this.topRowLabel);
        mainStage.addActor(this.bottomRowLabel);
        mainStage.addActor(this.bottomValueLabel);
        mainStage.addActor(this.topValueLabel);
        mainStage.addActor(this.moneyBadge);

        mainStage.addActor(optionalButton);
        mainStage.addActor(tick1);
        mainStage.addActor(tick2);
        mainStage.addActor(tick3);
        mainStage.addActor(tick4);
        mainStage.addActor(tick5);
        mainStage.addActor(tick6);
        mainStage.addActor(tick7);
        mainStage.addActor(tick8);
        // statsCover goes in after every rules label and tick so it is drawn over all of them.
        mainStage.addActor(this.statsCover);

    }

    /**
     * Builds only the frame of the history tab: background, list panel, header bar, five column
     * titles and four dividers. Rows arrive separately through showHistoryList.
     */
    public void setupHistoryTab() {

        Image bg = new Image(Assets.getPatchDrawable("db-ct-background"));
        bg.setWidth(1920);
        bg.setHeight(940);
        bg.setPosition(0, 0);
        mainStage.addActor(bg);

        Image listBg = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        listBg.setWidth(1800);
        listBg.setHeight(800);
        listBg.setPosition(60, 55);

        mainStage.addActor(listBg);

        Image headerBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        headerBar.setWidth(1800);
        headerBar.setHeight(115);
        headerBar.setPosition(60, 765);

        mainStage.addActor(headerBar);

        this.line1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.line2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.line3 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.line4 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Label columnLabel1 = new Label(Assets.instance.getString("str-stt"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel2 = new Label(Assets.instance.getString("str-nn"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel3 = new Label(Assets.instance.getString("str-scc"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel4 = new Label(Assets.instance.getString("str-p"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel5 = new Label(Assets.instance.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        // Dividers sit at the column edges. Columns start at 63, 308, 722, 1170 and 1512 with
        // widths 246, 415, 450, 343 and 350. So 63 + 246 = 309 meets the divider at 308, and the
        // last column ends at 1862, beside the panel's right edge at 1860.
        this.line1.setPosition(308, 770);
        this.line2.setPosition(722, 770);
        this.line3.setPosition(1170, 770);
        this.line4.setPosition(1512, 770);
        columnLabel1.setWidth(246);
        columnLabel1.setHeight(77);
        columnLabel2.setWidth(415);
        columnLabel2.setHeight(77);
        columnLabel3.setWidth(450);
        columnLabel3.setHeight(77);
        columnLabel4.setWidth(343);
        columnLabel4.setHeight(77);
        columnLabel5.setWidth(350);
        columnLabel5.setHeight(77);
        columnLabel1.setPosition(63, 787);
        columnLabel2.setPosition(308, 787);
        columnLabel3.setPosition(722, 787);
        columnLabel4.setPosition(1170, 787);
        columnLabel5.setPosition(1512, 787);
        columnLabel1.setFontScale(1.2f);
        columnLabel2.setFontScale(1.2f);
        columnLabel3.setFontScale(1.2f);
        columnLabel4.setFontScale(1.2f);
        columnLabel5.setFontScale(1.2f);
        columnLabel1.setAlignment(Align.center);
        columnLabel2.setAlignment(Align.center);
        columnLabel3.setAlignment(Align.center);
        columnLabel4.setAlignment(Align.center);
        columnLabel5.setAlignment(Align.center);

        this.mainStage.addActor(this.line1);
        this.mainStage.addActor(this.line2);
        this.mainStage.addActor(this.line3);
        this.mainStage.addActor(this.line4);
        this.mainStage.addActor(columnLabel1);
        this.mainStage.addActor(columnLabel2);
        this.mainStage.addActor(columnLabel3);
        this.mainStage.addActor(columnLabel4);
        this.mainStage.addActor(columnLabel5);

        this.lineHistory = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        this.lineHistory.setWidth(1840);
        this.lineHistory.setPosition(40, 40);
        // Not touchable, so once the shadow is moved in front of the list it does not take the
        // drags meant for the scroll pane.
        lineHistory.setTouchable(Touchable.disabled);
        mainStage.addActor(this.lineHistory);
    }

    /**
     * Same frame as the history tab but with three columns; only line1 and line2 are reassigned,
     * so line3 and line4 keep pointing at earlier images.
     */
    public void setupRankingTab() {

        Image bg = new Image(Assets.getPatchDrawable("db-ct-background"));
        bg.setWidth(1920);
        bg.setHeight(940);
        bg.setPosition(0, 0);
        mainStage.addActor(bg);
        Image listBg = new Image(Assets.getPatchDrawable("db-tx-background-bxh"));
        listBg.setWidth(1800);
        listBg.setHeight(800);
        listBg.setPosition(60, 55);

        mainStage.addActor(listBg);
        Image headerBar = new Image(Assets.instance.skin.getDrawable("db-tx-bar"));
        headerBar.setWidth(1800);
        headerBar.setHeight(115);
        headerBar.setPosition(60, 765);

        mainStage.addActor(headerBar);

        this.line1 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        this.line2 = new Image(Assets.instance.skin.getDrawable("db-tx-line-bar"));
        Label columnLabel1 = new Label(Assets.instance.getString("str-ng"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel2 = new Label(Assets.instance.getString("str-scn"), Assets.instance.skin, "roboto-font", new Color(-708253185));
        Label columnLabel3 = new Label(Assets.instance.getString("str-tg"), Assets.instance.skin, "roboto-font", new Color(-708253185));

        // Columns start at 75, 806 and 1540 with widths 689, 690 and 310, ending at 764, 1496 and
        // 1850, just left of the dividers at 780 and 1510.
        this.line1.setPosition(780, 770);
        this.line2.setPosition(1510, 770);
        columnLabel1.setWidth(689);
        columnLabel1.setHeight(77);
        columnLabel2.setWidth(690);
        columnLabel2.setHeight(77);
        columnLabel3.setWidth(310);
        columnLabel3.setHeight(77);
        columnLabel1.setPosition(75, 787);
        columnLabel2.setPosition(806, 787);
        columnLabel3.setPosition(1540, 787);
        columnLabel1.setAlignment(Align.center);
        columnLabel2.setAlignment(Align.center);
        columnLabel3.setAlignment(Align.center);
        columnLabel1.setFontScale(1.2f);
        columnLabel2.setFontScale(1.2f);
        columnLabel3.setFontScale(1.2f);

        this.mainStage.addActor(this.line1);
        this.mainStage.addActor(this.line2);
        this.mainStage.addActor(columnLabel1);
        this.mainStage.addActor(columnLabel2);
        this.mainStage.addActor(columnLabel3);

        this.lineHistory = new Image(Assets.getPatchDrawable("db-tx-shadow"));
        this.lineHistory.setWidth(1840);
        this.lineHistory.setPosition(40, 40);
        lineHistory.setTouchable(Touchable.disabled);
        mainStage.addActor(this.lineHistory);
    }

    /**
     * Adds one 1800 by 90 ResultRow3 per entry, passing index i first. An entry whose getters
     * throw JsonException is skipped with a printed trace, and the next rows keep counting from i,
     * so their indexes include the skipped one. An empty vector gives an empty pane.
     */
    public void showHistoryList(Vector<TransferHistory> l) {
        Table t = new Table();

        for (int i = 0; i < l.size(); i++) {
            try {
                t.add(new ResultRow3(i, l.get(i).getResult(), l.get(i).getReceiver(), l.get(i).getMoney(), l.get(i).getFee(), l.get(i).getTime()))
                        .width(1800).height(90).align(Align.top);
                t.row();
            } catch (JsonException e) {
                e.printStackTrace();
            }

        }
        this.historyScrollPane = new ScrollPane(t, Assets.instance.skin);

        // The holding table is 1800 wide and 710 tall at (60, 55), so the list runs from y 55 to
        // 765, right under the header bar that starts at 765.
        Table table = new Table();
        table.setWidth(1800);
        table.setHeight(710);
        table.setPosition(60, 55);
        table.add(this.historyScrollPane).expand().align(Align.top);
        this.mainStage.addActor(table);
        this.createTabButton.setTouchable(Touchable.enabled);
        this.rankingTabButton.setTouchable(Touchable.enabled);
        // If the history tab is no longer active when the reply arrives, the pane is still built
        // and added but hidden.
        if (!historyTabButton.isActive()) {

            this.historyScrollPane.setVisible(false);

        }
        // Needs lineHistory from a list-tab setup. Adding floatingButton again removes it from its
        // current parent first, which moves it back to the top of the draw order.
        this.lineHistory.toFront();
        mainStage.addActor(floatingButton);
        refreshStages();
    }

    /**
     * Same as showHistoryList but with the four-argument ResultRow3 and rankScrollPane; the pane
     * stays visible only while rankingTabButton is active.
     */
    public void showRankList(Vector<TransferHistory> l) {
        Table t = new Table();

        for (int i = 0; i < l.size(); i++) {
            try {
                t.add(new ResultRow3(i, l.get(i).getReceiver(), l.get(i).getMoney(), l.get(i).getTime()))
                        .width(1800).height(90).align(Align.top);
                t.row();
            } catch (JsonException e) {
                e.printStackTrace();
            }

        }
        this.rankScrollPane = new ScrollPane(t, Assets.instance.skin);

        Table table = new Table();
        table.setWidth(1800);
        table.setHeight(710);
        table.setPosition(60, 55);
        table.add(this.rankScrollPane).expand().align(Align.top);
        this.mainStage.addActor(table);
        this.historyTabButton.setTouchable(Touchable.enabled);
        this.createTabButton.setTouchable(Touchable.enabled);
        if (!this.rankingTabButton.isActive()) {

            this.rankScrollPane.setVisible(false);

        }
        this.lineHistory.toFront();

        mainStage.addActor(floatingButton);
        refreshStages();
    }

    /**
     * Only stored; the value takes effect the next time setupCreateTab runs.
     */
    public void setPendingText(String t) {
        this.pendingText = t;
    }

    /**
     * Full-screen background, then a 139 px header band from y 942, then a strip at y 1035. Each
     * is added in that order so it draws over the one before, and clearActors keeps all three.
     */
    private void setupHeader() {

        this.background = new Image(Assets.getPatchDrawable("bg-nomal"));
        background.setWidth(1920);
        background.setHeight(1080);
        background.setPosition(0, 0);
        this.mainStage.addActor(background);

        this.headerBg = new Image(Assets.getPatchDrawable("background-topheader"));
        this.headerBg.setWidth(1920);
        this.headerBg.setHeight(139);
        this.headerBg.setPosition(0, 942);
        this.mainStage.addActor(this.headerBg);

        this.headerStrip = new Image(Assets.instance.skin.getDrawable("login-rem-ngang"));

        this.headerStrip.setPosition(0, 1035);
        mainStage.addActor(this.headerStrip);
    }

    @Override
    public void processPendingMessages() {
        // The base handling runs first; this screen's batch is drained only when the shared flag
        // is set.
        super.processPendingMessages();
        if (GameConfig.messagesWaiting) {
            // The flag is cleared before handling, and the batch is cleared after handling while
            // the lock on the batch is held, so each message in it is handled once.
            GameConfig.messagesWaiting = false;
            if (GameConfig.messageBatch != null) {
                synchronized (GameConfig.messageBatch) {
                    // handleServerMessages locks the same object again, which Java allows because
                    // monitors are reentrant.
                    handleServerMessages(GameConfig.messageBatch);
                    GameConfig.messageBatch.clear();
                }
            }

        }
    }

    /**
     * Turns off the loading toast on every call, even for an empty batch, then dispatches each
     * message by its "mid" integer; ids not listed here are ignored. One try wraps the whole loop,
     * so an exception from any message stops the rest of that batch, and processPendingMessages
     * still clears it afterwards.
     */
    public void handleServerMessages(Vector<ServerMessage> messages) {

        try {

            synchronized (messages) {
                toastMenu.setLoading(false);

                for (ServerMessage m : messages) {

                    switch (m.getInt("mid")) {
                        case 2012: {
                            final GetTransferHistoryResponse rsp = new GetTransferHistoryResponse(m);
                            // Type 5 fills the history list and type 8 the ranking list; other
                            // types are dropped.
                            if (rsp.getType() == 5) {
                                showHistoryList(rsp.getHistory());
                            } else if (rsp.getType() == 8) {
                                showRankList(rsp.getHistory());

                            }
                            break;
                        }

                        case 2003: {
                            final AgentsResponse msg = new AgentsResponse(m);

                            // GameConfig.bet must be set before updateStats, because updateStats
                            // writes it into vttLabel.
                            GameConfig.bet = msg.getMinTransferVip();

                            // Mapping of values to the rules panel: minimum transfer money goes to
                            // p1, transfer tax to GameConfig.minBet and p2, remaining transfer
                            // money to p4, maximum transfer money to the p5/p6 choice, and
                            // user-to-agent tax to GameConfig.maxBet and p3.
                            updateStats(msg.getMinTransferMoney(), msg.getTaxTransferMoney(), msg.getRemainTransferMoney(), msg.getMaxTransferMoney(), msg.getTaxTransferUserToAgent());

                            break;
                        }

                        case 1602:
                            // Refreshes the badge from the stored balance; nothing is read from
                            // this message itself.
                            this.moneyBadge.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                            break;

                        case 1206: {
                            final TransferCashResponse msg = new TransferCashResponse(m);

                            // A failed reply only shows the server message in a toast, and the
                            // form and dialog stay as they are; a successful one goes to
                            // applyResult.
                            if (!msg.getCode()) {
                                showToast(msg.getMessage(), 100, 500, true);
                            } else {
                                applyResult(msg);

                            }
                            break;
                        }

                        case 1801: {
                            final TaixiuMiniResponse msg = new TaixiuMiniResponse(m);
                            // Refreshes the badge from the stored balance only for code 1 replies
                            // whose action is not 7, 8 or 9.
                            if (msg.getAction() != 0x7 && msg.getAction() != 8 && msg.getAction() != 9 && msg.getCode() == 1) {
                                this.moneyBadge.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                            }
                            break;
                        }

                        case 1995: {
                            final GetOtpResponse res = new GetOtpResponse(m);
                            if (res.getCode()) {

                                // Uses the cash value carried in the reply; roomDetails.balance is
                                // not updated here.
                                this.moneyBadge.setAmount(GameUtils.formatWithDots(res.getCurrentCash()));
                            }
                            break;
                        }

                        case 1123: {
                            final UpdateInfoResponse res = new UpdateInfoResponse(m);
                            // Both branches open a wait dialog with the same flags: the server's
                            // message on failure, the localized "str-cntttc" text on success.
                            if (!res.getCode()) {
                                showWaitDialog(res.getMessage(), true, true);

                            } else if (res.getCode()) {
                                showWaitDialog(Assets.instance.getString("str-cntttc"), true, true);

                            }
                            break;
                        }

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs this.dialog from showConfirmDialog; if it is null, the NullPointerException is caught
     * and printed before any field is reset. Otherwise it clears all three fields and both value
     * labels whatever the code. On success it toasts, stores rsp.getMoney() as the balance, and
     * pushes that balance to the badge and the player card.
     */
    public void applyResult(TransferCashResponse rsp) {
        try {
            this.dialog.hideWindow("", false, true);
            this.bottomValueLabel.setText("0");
            this.topValueLabel.setText("0");
            this.noteField.setText("");
            this.amountField.setText("");
            this.digitsField.setText("");
            // Reached from message 1206 only with a true code, so on that path this check always
            // passes.
            if (rsp.getCode()) {
                showToast(Assets.instance.getString("str-cctc"), 100, 500, true);
                GameConfig.roomDetails.balance = rsp.getMoney();
                this.moneyBadge.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a new TransactionDialog on each call and keeps it in this.dialog for applyResult.
     * SendCodeClickListener gets text, i and s2, while i, text, s and l go to showWindow.
     */
    public void showConfirmDialog(int i, String text, String s, String s2, long l) {
        this.dialog = new TransactionDialog(this.mainStage, this.overlayStage, this.game, this);

        SendCodeClickListener sendOtpListenerS = new SendCodeClickListener(this, text, i, s2);
        dialog.showWindow(i, text, s, sendOtpListenerS, true, true, l);
    }

    @Override
    public void dispose() {
        this.overlayStage.dispose();
        this.mainStage.dispose();
        super.dispose();

    }

    /**
     * Saves two values into GameConfig, keeps three in fields and rewrites the rules panel, then
     * hides statsCover. Example: stolen 0 shows p5 and hides p6; stolen 500000 hides p5 and shows
     * p6 with that amount run through GameUtils.formatWithDots and followed by
     * GameConfig.sessionId.
     */
    public void updateStats(int profit, int minBet, int balance, int stolen, int xac) {
        GameConfig.minBet = minBet;
        GameConfig.maxBet = xac;
        this.profitValue = profit;
        this.stolenValue = stolen;
        this.balanceValue = balance;
        if (this.syncHelper != null) {
            try {
                // feeRate receives the second argument, just stored as GameConfig.minBet.
                this.syncHelper.feeRate = GameConfig.minBet;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.p1.setText(Assets.instance.getString("str-gdtt") + " " + GameUtils.formatWithDots((long) profit) + " " + GameConfig.sessionId);
        // Percent-style rows append the raw int and the "pc" string with no space; money rows go
        // through formatWithDots and end with GameConfig.sessionId.
        this.p2.setText(Assets.instance.getString("str-pgd") + " " + minBet + Assets.instance.getString("pc"));
        this.p3.setText(Assets.instance.getString("str-pccdl") + " " + xac + Assets.instance.getString("pc"));
        this.p4.setText(Assets.instance.getString("str-scsgdplh") + " " + GameUtils.formatWithDots((long) balance) + " " + GameConfig.sessionId);
        this.vttLabel.setText(Assets.instance.getString("p-tb-v") + " " + GameConfig.bet + " " + Assets.instance.getString("str-vtt"));
        if (stolen == 0) {
            p5.setVisible(true);
            p6.setVisible(false);

        } else {
            p5.setVisible(false);
            p6.setVisible(true);
            this.p6.setText(Assets.instance.getString("str-stctd") + " " + GameUtils.formatWithDots((long) stolen) + " " + GameConfig.sessionId);
        }
        this.historyTabButton.setTouchable(Touchable.enabled);
        this.rankingTabButton.setTouchable(Touchable.enabled);
        // When the form tab is not selected, both p5 and p6 are hidden whatever stolen was.
        if (!createTabButton.isSelected()) {
            p5.setVisible(false);
            p6.setVisible(false);
        }
        this.statsCover.setVisible(false);

    }

    // Removes every actor except the header and the tab buttons
    public void clearActors() {
        // Removal is queued as an action instead of done in the loop, so the stage's actor array
        // is not changed while being walked; the actors leave when the stage next acts.
        // floatingButton and toastMenu are not in the kept set, so they are removed too;
        // showHistoryList and showRankList add floatingButton back.
        for (Actor a : this.mainStage.getActors()) {
            if (a != headerBg && a != headerStrip && a != createTabButton && a != historyTabButton && a != rankingTabButton
                    && a != backButton && a != background) {
                a.addAction(Actions.removeActor(a));

            }

        }
    }

}
