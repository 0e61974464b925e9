/*
 * Builds a full-screen scene2d popup with three tab buttons, a close button and a shared loading
 * toast, then fills its panels with data that other code passes back in through the public update
 * methods. show clears any Window already on the dialog stage and calls buildWindow. buildWindow
 * resets tab to 1, so initTabs builds the history panel, and show then scales the popup in;
 * show(false) calls dispose instead. Each panel builder adds its fixed widgets straight onto the
 * window, sends a request through NetworkSender and calls setPanelVisible(true). updateBalance,
 * updateStats, refreshRecords and refreshEntries then fill labels and lists using widgets and
 * collections set up beforehand. The tab field decides which of the two scrolling lists is made
 * visible, and message carries text from updateBalance into buildDetailPanel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.response.CashAdvanceData;
import callavo.gamedoithuong.online.response.CashReturnResponse;
import callavo.gamedoithuong.online.response.HisUngTraItem;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.ui.BetChip;
import callavo.gamedoithuong.online.ui.StatusRow;

import java.util.ArrayList;
import java.util.Vector;

public class WalletWindow {

    /**
     * Lowest getPercent() across records, found by the first loop in refreshRecords and shown as
     * the lower end of the range when the player's VIP level is 0. When records is empty it keeps
     * the value from the previous call, 0 at first.
     */
    private int minValue;

    /**
     * Highest getPercent() across records, found the same way as minValue and shown as the upper
     * end of the same range.
     */
    private int maxValue;

    int mode;

    /**
     * Id sent by reload in its room-setting request; no method in this class assigns it.
     */
    int selectedId;
    /**
     * Created with argument 5 and placed at 338,170; removeDecorations keeps it on the window.
     */
    private callavo.gamedoithuong.online.ui.TableBackdrop2 pageIndicator;
    /**
     * Design-size dimmer that starts hidden. refreshRecords brings it back above each new list,
     * and fadeOut fades it to zero alpha before running TabHideRunnable.
     */
    Image blackBackground;
    /**
     * ConfirmDialog built with this window as its argument. It starts hidden at y = designHeight,
     * so its origin sits at the top edge of the design area.
     */
    callavo.gamedoithuong.online.ui.ConfirmDialog overlay;
    /**
     * Amount input on the history panel. It stays hidden until updateBalance receives a nonzero
     * realMoney, and applySelectionAndClear empties it.
     */
    TextField amountField;
    private Label balanceLabel;
    /**
     * Filled by updateBalance as "< ", the formatted max, a space and GameConfig.sessionId.
     */
    private Label limitLabel;


    /**
     * Shows the percent of the record matching the player's VIP level, or the minValue-maxValue
     * range when that level is 0.
     */
    Label percentLabel;

    /**
     * Holds the note string passed to updateBalance, on the third ticked row.
     */
    private Label noteLabel;
    private Image headerBar;
    private Image leftDivider;
    private Image rightDivider;
    private Label leftHeader;
    private Label middleHeader;
    private Label rightHeader;
    /**
     * Its text is fixed when the history panel is built, so a later change to roomDetails.vipLevel
     * does not update it.
     */
    private Label vipLabel;


    /**
     * Must be set before refreshRecords runs; each element becomes one BetChip in the grid.
     */
    public Vector<CashAdvanceData> records;
    /**
     * Must be non-null before refreshEntries, which iterates it with no null check; each element
     * becomes one StatusRow.
     */
    public Vector<HisUngTraItem> entries;
    /**
     * Replaced by every buildWindow and set to null by dispose, so the methods that add actors to
     * it need a build first.
     */
    private Window window;
    /**
     * TopBanner added to the main stage rather than to the window; the next show call hides and
     * removes it.
     */
    private callavo.gamedoithuong.online.ui.TopBanner backdrop;


    callavo.gamedoithuong.online.ui.FlipButton firstTab;

    callavo.gamedoithuong.online.ui.FlipButton secondTab;

    callavo.gamedoithuong.online.ui.FlipButton thirdTab;
    /**
     * Starts unflipped and untouchable; updateBalance turns on both once the player's VIP level
     * reaches the required level.
     */
    private callavo.gamedoithuong.online.ui.FlipButton rechargeButton;

    private Image closeButton;
    private Image panelBackground;
    private Image inputBackground;

    private callavo.gamedoithuong.online.ui.LabeledButton confirmButton;
    private Label firstValue;
    private Label secondValue;
    private Label thirdValue;

    private ScrollPane recordScroll;

    private ScrollPane entryScroll;
    private Table recordTable;
    private Table entryTable;
    /**
     * Chips made by the last refreshRecords, in record order. buildWindow creates a new list, and
     * refreshRecords empties it before refilling.
     */
    ArrayList<BetChip> recordCards;

    /**
     * Set to 1 by the constructor, by buildWindow and by dispose. refreshRecords shows its list
     * only when this is 1, and refreshEntries shows its list only when it is 2.
     */
    int tab;

    /**
     * Kept across refreshRecords calls and cleared each time, whereas refreshEntries replaces
     * entryContainer with a new Table.
     */
    private Table recordContainer;
    private Table entryContainer;
    /**
     * Set by updateBalance and read by buildDetailPanel as the body text; it stays the empty
     * string until updateBalance runs.
     */
    private String message;

    private Stage stage;


    /**
     * Provides toastMenu, the loading toast that setPanelVisible moves into this window.
     */
    callavo.gamedoithuong.online.listeners.BaseGameScreen gameContext;

    private Stage dialogStage;

    KeyboardHelper presenter;

    /**
     * Keeps s as the main stage that gets the TopBanner and d as the dialog stage that holds the
     * Window. g is not stored. KeyboardHelper gets both stages.
     */
    public WalletWindow(Stage s, Stage d, callavo.gamedoithuong.online.ScreenTransitionGame g, callavo.gamedoithuong.online.listeners.BaseGameScreen ctx) {
        this.tab = 1;
        this.recordContainer = new Table();
        this.entryContainer = new Table();
        this.message = "";
        this.stage = s;
        gameContext = ctx;
        this.dialogStage = d;
        this.presenter = new KeyboardHelper(s, d);
    }

    public Window buildWindow() {

        // Resetting here means initTabs below can take only case 1, so every new window opens on
        // the history panel.
        tab = 1;
        // refreshRecords calls clear on this list, so buildWindow must run before the first
        // refresh.
        recordCards = new ArrayList<>();

        this.window = new Window("", callavo.gamedoithuong.online.Assets.instance.skin);

        this.backdrop = new callavo.gamedoithuong.online.ui.TopBanner();
        this.backdrop.setPosition(-300, -100);
        // The banner goes on the main stage at -300,-100 with a HideKeyboardListener4, not on the
        // window, so it outlives dispose until show removes it.
        this.backdrop.addListener(new HideKeyboardListener4(this));
        this.stage.addActor(this.backdrop);

        // The window is 1920 by 1080, which is why show uses 960,540 as the centre for its
        // scale-in.
        this.window.setWidth(1920);
        this.window.setHeight(1080);
        this.window.setBackground(new TextureRegionDrawable(callavo.gamedoithuong.online.Assets.instance.textures.popupBackground));


        pageIndicator = new callavo.gamedoithuong.online.ui.TableBackdrop2(5);
        pageIndicator.setPosition(338, 170);
        this.window.addActor(pageIndicator);

        closeButton = callavo.gamedoithuong.online.ui.ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new FirstTabListener(this));
        closeButton.setPosition(1551, 812);
        this.window.addActor(closeButton);

        initTabs();


        // Sized to AppConfig's design width and height and hidden until other code shows it.
        blackBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("blackbg"));
        blackBackground.setWidth(callavo.gamedoithuong.online.AppConfig.designWidth);
        blackBackground.setHeight(callavo.gamedoithuong.online.AppConfig.designHeight);
        blackBackground.setVisible(false);
        blackBackground.setPosition(0, 0);

        overlay = new callavo.gamedoithuong.online.ui.ConfirmDialog(this);
        overlay.setPosition(0, callavo.gamedoithuong.online.AppConfig.designHeight);
        overlay.setVisible(false);

        // The dimmer and dialog are added after the tabs and the history panel, so they draw above
        // them.
        this.window.addActor(blackBackground);
        this.window.addActor(overlay);
        return this.window;
    }

    /**
     * Each tab is a FlipButton with two LabeledButtons of width 233: a muted "btn-usl" face and a
     * white "btn-sl" face. setFlipped(true) marks the active tab.
     */
    private void initTabs() {

        firstTab = new callavo.gamedoithuong.online.ui.FlipButton(
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("wdut-tb-ut"), "btn-usl", 233, "roboto-font", 1.0f, 0x8c80a4ff, 0),
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("wdut-tb-ut"), "btn-sl", 233, "roboto-font", 1.0f, 0xfeffffff, 0), true);

        firstTab.setPosition(547, 747);
        this.window.addActor(firstTab);

        firstTab.addListener(new SecondTabListener(this));

        secondTab = new callavo.gamedoithuong.online.ui.FlipButton(
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ls"), "btn-usl", 233, "roboto-font", 1.0f, 0x8c80a4ff, 0),
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("lc-tab-ls"), "btn-sl", 233, "roboto-font", 1.0f, 0xfeffffff, 0), true);

        secondTab.setPosition(853, 747);
        this.window.addActor(secondTab);

        secondTab.addListener(new ThirdTabListener(this));

        thirdTab = new callavo.gamedoithuong.online.ui.FlipButton(
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("wdut-tb-hd"), "btn-usl", 233, "roboto-font", 1.0f, 0x8c80a4ff, 0),
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("wdut-tb-hd"), "btn-sl", 233, "roboto-font", 1.0f, 0xfeffffff, 0), true);

        thirdTab.setPosition(1164, 747);
        this.window.addActor(thirdTab);

        thirdTab.addListener(new FourthTabListener(this));

        // tab was just set to 1 by buildWindow, so only case 1 runs from there. Case 2 only swaps
        // the flip state and builds nothing, and thirdTab is never flipped here.
        switch (tab) {
            case 1:
                firstTab.setFlipped(true);
                secondTab.setFlipped(false);
                buildHistoryPanel();

                break;
            case 2:
                firstTab.setFlipped(false);
                secondTab.setFlipped(true);

                break;
        }
    }


    /**
     * Lays out the balance column on the left and the empty grid area on the right. The input,
     * confirm and advance controls are left disabled or hidden, then a refresh request is sent and
     * the loading toast shown; updateBalance later fills the labels and unlocks the controls.
     */
    final void buildHistoryPanel() {

        Image panel2 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-ung-bg3"));
        panel2.setWidth(1154);
        panel2.setHeight(390);
        panel2.setPosition(414, 325);


        this.window.addActor(panel2);

        panelBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-ung-bg2"));
        panelBackground.setWidth(370);
        panelBackground.setHeight(492);
        panelBackground.setPosition(414, 223);

        this.window.addActor(panelBackground);

        Image label_bg = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-lsung-bg"));
        label_bg.setWidth(337);

        label_bg.setHeight(55);

        label_bg.setPosition(430, 402);

        this.window.addActor(label_bg);

        Image l = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-line-ngang"));
        l.setWidth(353);

        l.setPosition(434, 520);

        this.window.addActor(l);

        // The three ticks at y 625, 582 and 540 line up with the three caption rows at 609, 566
        // and 524. limitLabel, percentLabel and noteLabel sit to the right of those same rows.
        Image tich1 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tick"));
        Image tich2 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tick"));
        Image tich3 = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tick"));

        tich1.setPosition(434, 625);
        tich2.setPosition(434, 582);
        tich3.setPosition(434, 540);
        this.window.addActor(tich1);
        this.window.addActor(tich2);
        this.window.addActor(tich3);


        Label vht = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-vht"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));
        vht.setWidth(191);
        vht.setHeight(54);
        vht.setFontScale(0.9f);
        vht.setAlignment(Align.right);
        vht.setPosition(830, 236);

        this.window.addActor(vht);

        vipLabel = new Label("VIP " + callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel, callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xffb93aff));
        vipLabel.setWidth(105);
        vipLabel.setHeight(54);
        vipLabel.setAlignment(Align.left);
        vipLabel.setPosition(1030, 236);

        this.window.addActor(vipLabel);

        Label udc = new Label(callavo.gamedoithuong.online.Assets.getString("btn-ung") + " ", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));

        udc.setFontScale(1);
        udc.setWidth(167);
        udc.setHeight(48);
        udc.setAlignment(Align.left);
        udc.setPosition(431, 653);

        this.window.addActor(udc);


        Label sccn = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-sccn") + " ", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));

        sccn.setFontScale(0.85f);
        sccn.setWidth(220);
        sccn.setHeight(45);
        sccn.setAlignment(Align.left);
        sccn.setPosition(431, 458);

        this.window.addActor(sccn);

        Label dku = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-dku") + " ", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        dku.setFontScale(0.75f);
        dku.setWidth(107);
        dku.setHeight(43);
        dku.setAlignment(Align.left);
        dku.setPosition(475, 609);

        this.window.addActor(dku);

        Label pu = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-pu") + " ", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        pu.setFontScale(0.75f);
        pu.setWidth(90);
        pu.setHeight(44);
        pu.setAlignment(Align.left);
        pu.setPosition(475, 566);

        this.window.addActor(pu);

        Label slucl = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-slucl") + " ", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        slucl.setFontScale(0.75f);
        slucl.setWidth(162);
        slucl.setHeight(42);
        slucl.setAlignment(Align.left);
        slucl.setPosition(475, 524);

        this.window.addActor(slucl);

        // Starts as a single space, so the row holds its height until updateBalance sets real
        // text.
        limitLabel = new Label(" ", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        limitLabel.setFontScale(0.75f);
        limitLabel.setWidth(205);
        limitLabel.setHeight(43);
        limitLabel.setAlignment(Align.left);
        limitLabel.setPosition(581, 609);

        this.window.addActor(limitLabel);
        percentLabel = new Label("0", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        percentLabel.setFontScale(0.75f);
        percentLabel.setWidth(200);
        percentLabel.setHeight(44);
        percentLabel.setAlignment(Align.left);
        percentLabel.setPosition(570, 566);

        this.window.addActor(percentLabel);

        noteLabel = new Label(" ", callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xd3daffff));

        noteLabel.setFontScale(0.75f);
        noteLabel.setHeight(42);
        noteLabel.setWidth(200);
        noteLabel.setAlignment(Align.left);
        noteLabel.setPosition(636, 524);

        this.window.addActor(noteLabel);

        // Centred over label_bg at 430,402; updateBalance writes the formatted realMoney here.
        balanceLabel = new Label("0", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xd3daffff));

        balanceLabel.setFontScale(1f);
        balanceLabel.setWidth(316);
        balanceLabel.setHeight(42);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(441, 410);

        this.window.addActor(balanceLabel);


        // The input background, text field and confirm button are built together and shown or
        // hidden together by updateBalance.
        inputBackground = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-form-input"));
        inputBackground.setWidth(335);
        inputBackground.setHeight(52);
        inputBackground.setPosition(433, 286);

        this.window.addActor(inputBackground);


        Skin skin = callavo.gamedoithuong.online.Assets.instance.skin;
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = callavo.gamedoithuong.online.Assets.instance.getFont("roboto-font");
        textFieldStyle.fontColor = new Color(0xffffffff);

        // The cursor is the skin's "text-cusor" drawable tinted green, with a minimum width of 2
        // so it stays visible.
        textFieldStyle.cursor = skin.newDrawable("text-cusor", Color.GREEN);
        textFieldStyle.cursor.setMinWidth(2);

        textFieldStyle.messageFont = callavo.gamedoithuong.online.Assets.instance.getFont("roboto-font");
        textFieldStyle.messageFontColor = new Color(0x7d7787ff);

        amountField = new TextField(null, textFieldStyle);
        amountField.setMessageText(callavo.gamedoithuong.online.Assets.getString("wdut-nsctn"));
        amountField.setWidth(330);
        amountField.setHeight(50);
        // Replaces the default on-screen keyboard with PanelKeyboardListener, so this window
        // controls what appears when the field is focused.
        amountField.setOnscreenKeyboard(new PanelKeyboardListener(this));
        amountField.setPosition(440, 286);


        this.window.addActor(amountField);


        confirmButton = new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("wdut-tn"), "db-btn-unc", 90, "avobold-font", 0.5f, 0x735215ff, 17, 0);
        confirmButton.setPosition(434, 232);
        // Alignment value 1 is Align.center, so the press feedback scales the button around its
        // middle.
        confirmButton.setOrigin(1);
        confirmButton.addPressFeedback();
        confirmButton.addListener(new ConfirmAmountListener(this));
        this.window.addActor(confirmButton);

        // Hidden until updateBalance reports a nonzero realMoney.
        inputBackground.setVisible(false);
        amountField.setVisible(false);
        confirmButton.setVisible(false);

        rechargeButton = new callavo.gamedoithuong.online.ui.FlipButton(
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("btn-ung"), "db-btn-11", 1, 0x705a5aff),
                new callavo.gamedoithuong.online.ui.LabeledButton(callavo.gamedoithuong.online.Assets.getString("btn-ung"), "db-btn-10", 1, 0xffffffff), true);

        // Unflipped and untouchable until updateBalance finds that the player's VIP level reaches
        // the enable value.
        rechargeButton.setFlipped(false);
        rechargeButton.setTouchable(Touchable.disabled);

        rechargeButton.setPosition(1312, 235);
        this.window.addActor(rechargeButton);

        rechargeButton.addListener(new ShowSelectedInfoListener(this));

        // Asks for fresh data, then shows the loading toast in the next step.
        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRefresh());

        setPanelVisible(true);
    }

    /**
     * t is stored for buildDetailPanel. realMoney decides whether the amount input is shown, max
     * fills limitLabel, and enable is the VIP level needed to unlock rechargeButton.
     */
    public void updateBalance(String t, int enable, int realMoney, int max, String note) {
        try {
            message = t;

            // balanceLabel is created only by buildHistoryPanel, so the balance and input part is
            // skipped until that panel has been built.
            if (this.balanceLabel != null) {
                this.balanceLabel.setText(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots(realMoney));

                // With zero money there is nothing to act on, so the input, its background and the
                // confirm button stay hidden.
                if (realMoney == 0) {
                    inputBackground.setVisible(false);
                    amountField.setVisible(false);
                    confirmButton.setVisible(false);
                } else {
                    // Each nonzero call adds a new wrapped prompt label at 433,349, just above the
                    // input background.
                    Label tnc = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-tnc"), callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));

                    tnc.setFontScale(0.85f);
                    tnc.setWidth(335);
                    tnc.setHeight(37);
                    tnc.setWrap(true);
                    tnc.setAlignment(Align.left);
                    tnc.setPosition(433, 349);

                    this.window.addActor(tnc);

                    inputBackground.setVisible(true);
                    amountField.setVisible(true);
                    confirmButton.setVisible(true);
                }
            }

            if (limitLabel != null) {
                limitLabel.setText("< " + callavo.gamedoithuong.online.model2.GameUtils.formatWithDots(max) + " " + callavo.gamedoithuong.online.model2.GameConfig.sessionId);
            }


            if (noteLabel != null) {
                noteLabel.setText(note);
            }


            // For example, with a VIP level of 2 and enable 3 the button stays locked; with level
            // 3 it is flipped and made touchable. Nothing here locks it again.
            if (callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel >= enable) {
                rechargeButton.setFlipped(true);
                rechargeButton.setTouchable(Touchable.enabled);
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Copies the response's real money into roomDetails.balance and the player card's gold, asks
     * for a refresh, then shows the loading toast.
     */
    public void applySelection(CashReturnResponse response) {

        callavo.gamedoithuong.online.model2.GameConfig.roomDetails.balance = response.getRealMoney();
        callavo.gamedoithuong.online.model2.GameConfig.roomDetails.playerCard.setGold(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.balance);

        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRefresh());

        setPanelVisible(true);
    }

    public void applySelectionAndClear(CashReturnResponse response) {

        // Clears the typed amount first; otherwise this does the same as applySelection.
        amountField.setText("");

        callavo.gamedoithuong.online.model2.GameConfig.roomDetails.balance = response.getRealMoney();
        callavo.gamedoithuong.online.model2.GameConfig.roomDetails.playerCard.setGold(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.balance);

        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRefresh());

        setPanelVisible(true);
    }

    public void refreshRecords() {
        // The old scroll pane is removed by an action, so it leaves the window on the next act
        // rather than at once.
        if (this.recordScroll != null) {
            this.recordScroll.addAction(Actions.removeActor(this.recordScroll));
        }

        // recordContainer is reused, so clearing it drops the previous pane's cell before the new
        // pane is added.
        recordContainer.clear();
        recordCards.clear();

        recordTable = new Table();

        try {

            if (records != null && tab == 1) {
                // Finds the min and max percent by comparing each record with the next one. For
                // example, with percents 5, 3, 8: both start at 5, the second record lowers min to
                // 3, the third raises max to 8, and then index 2 exceeds size - 2 (1), so the loop
                // stops.
                int index = 0;
                for (CashAdvanceData record : records) {
                    if (index == 0) {
                        minValue = records.get(index).getPercent();
                        maxValue = records.get(index).getPercent();
                    }

                    // a single record has no neighbour to compare with
                    if (index + 1 >= records.size()) {
                        break;
                    }

                    if (minValue > records.get(index + 1).getPercent())
                        minValue = records.get(index + 1).getPercent();
                    if (maxValue < records.get(index + 1).getPercent())
                        maxValue = records.get(index + 1).getPercent();

                    index++;

                    // Stops once the last record has been compared, so the enhanced-for never
                    // reads past the end of the vector.
                    if (index > records.size() - 2) {
                        break;
                    }
                }

                // Counts cards in the current grid row.
                int idx = 0;
                for (CashAdvanceData record : records) {
                    BetChip card = new BetChip(record.getVipLevel(), record.getAmount());
                    card.addListener(new SelectItemListener(this, card, record));
                    // Every chip starts untouchable and is unlocked only when the player's VIP
                    // level is at least the record's VIP level.
                    card.setTouchable(Touchable.disabled);
                    recordTable.add(card).width(192).height(141);

                    if (callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel >= record.getVipLevel()) {
                        card.unlock();
                        card.setTouchable(Touchable.enabled);

                    }

                    recordCards.add(card);
                    // At VIP level 0 no chip is highlighted and percentLabel is set after the
                    // loop; otherwise the chip matching the player's exact level is highlighted
                    // and its percent shown.
                    if (callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel != 0) {
                        if (callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel == record.getVipLevel()) {

                            card.frame.setImagesFlipped(true);
                            card.highlight();

                            percentLabel.setText(record.getPercent() + " %");
                        }
                    }

                    idx++;

                    // Starts a new row after every fourth chip; for example, 10 records give rows
                    // of 4, 4 and 2.
                    if (idx == 4) {
                        recordTable.row();
                        idx = 0;
                    }
                }

                // With no VIP level the label shows the whole range, for example "3 %   -  8 %".
                if (callavo.gamedoithuong.online.model2.GameConfig.roomDetails.vipLevel == 0)
                    percentLabel.setText(minValue + " %   -  " + maxValue + " %");
            }
        } catch (Exception ex) {
            // If a record throws, the grid keeps the chips added so far and the pane below is
            // still built.
            ex.printStackTrace();
        }


        recordScroll = new ScrollPane(
                this.recordTable, callavo.gamedoithuong.online.Assets.instance.skin);

        // The container sits inside the right part of the history panel background (414..1568 by
        // 325..715).
        recordContainer.setPosition(790, 327);


        recordContainer.setWidth(768);
        recordContainer.setHeight(383);


        recordContainer.add(recordScroll).expand().align(Align.top);

        this.window.addActor(recordContainer);
        // The new container was added above the dimmer and dialog, so both are raised back on top.
        blackBackground.toFront();
        overlay.toFront();

        if (tab == 1)
            recordContainer.setVisible(true);
        else
            recordContainer.setVisible(false);
    }

    /**
     * Lays out the left column with three fixed captions and three value labels that start at "0".
     * On the right it adds a three-column header bar whose widths, 214, 273 and 265, fill its 750
     * pixels; refreshEntries later puts its rows below it.
     */
    final void buildRechargePanel() {
        Image panel1 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-ung-bg1"));
        panel1.setWidth(1156);
        panel1.setHeight(492);
        panel1.setPosition(414, 223);

        this.window.addActor(panel1);

        Image panel2 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-ung-bg2"));
        panel2.setWidth(370);
        panel2.setHeight(492);
        panel2.setPosition(414, 223);

        this.window.addActor(panel2);

        Label message = new Label(callavo.gamedoithuong.online.Assets.getString("lsut-lsut"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xffb93aff));
        message.setFontScale(1.2f);
        message.setWidth(787);
        message.setHeight(75);
        message.setAlignment(Align.center);
        message.setPosition(783, 636);

        this.window.addActor(message);

        Label huttu = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-tsu"), callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));
        huttu.setWidth(338);
        huttu.setHeight(38);
        huttu.setAlignment(Align.left);

        huttu.setPosition(430, 657);
        huttu.setFontScale(0.7f);

        this.window.addActor(huttu);

        Label tdt = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-tdt"), callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));
        tdt.setWidth(338);
        tdt.setHeight(38);
        tdt.setAlignment(Align.left);

        tdt.setPosition(430, 545);
        tdt.setFontScale(0.7f);

        this.window.addActor(tdt);

        Label sccn = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-sccn"), callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xffb93aff));
        sccn.setWidth(338);
        sccn.setHeight(38);
        sccn.setAlignment(Align.left);

        sccn.setPosition(430, 427);
        sccn.setFontScale(0.7f);

        this.window.addActor(sccn);


        Image label_bg = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-lsung-bg"));
        label_bg.setWidth(332);

        label_bg.setHeight(49);

        label_bg.setPosition(430, 595);

        this.window.addActor(label_bg);

        Image label_bg2 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-lsung-bg"));
        label_bg2.setWidth(332);

        label_bg2.setHeight(49);

        label_bg2.setPosition(430, 483);

        this.window.addActor(label_bg2);

        Image label_bg3 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-lsung-bg"));
        label_bg3.setWidth(332);

        label_bg3.setHeight(49);

        label_bg3.setPosition(430, 365);

        this.window.addActor(label_bg3);


        firstValue = new Label("0", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xd3daffff));

        firstValue.setFontScale(1);
        firstValue.setWidth(318);
        firstValue.setHeight(39);
        firstValue.setAlignment(Align.center);
        firstValue.setPosition(440, 602);

        this.window.addActor(firstValue);

        secondValue = new Label("0", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xd3daffff));

        secondValue.setFontScale(1);
        secondValue.setWidth(318);
        secondValue.setHeight(39);
        secondValue.setAlignment(Align.center);
        secondValue.setPosition(440, 490);

        this.window.addActor(secondValue);

        thirdValue = new Label("0", callavo.gamedoithuong.online.Assets.instance.skin, "avobold-font", new Color(0xd3daffff));

        thirdValue.setFontScale(1);
        thirdValue.setWidth(318);
        thirdValue.setHeight(39);
        thirdValue.setAlignment(Align.center);
        thirdValue.setPosition(440, 370);

        this.window.addActor(thirdValue);


        headerBar = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-bar"));
        headerBar.setWidth(750);
        headerBar.setHeight(80);
        headerBar.setPosition(803, 555);

        leftDivider = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));
        rightDivider = new Image(callavo.gamedoithuong.online.Assets.instance.skin.getDrawable("db-tx-line-bar"));

        leftHeader = new Label(callavo.gamedoithuong.online.Assets.getString("str-tg"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xbdacd6ff));
        middleHeader = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-scgd"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xbdacd6ff));
        rightHeader = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-hd"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xbdacd6ff));

        leftDivider.setPosition(1019, 557);
        rightDivider.setPosition(1290, 557);

        leftDivider.setHeight(80);
        rightDivider.setHeight(80);

        leftHeader.setPosition(803, 557);
        middleHeader.setPosition(1016, 557);
        rightHeader.setPosition(1288, 557);

        leftHeader.setAlignment(Align.center);
        middleHeader.setAlignment(Align.center);
        rightHeader.setAlignment(Align.center);

        leftHeader.setWidth(214);
        leftHeader.setHeight(80);

        middleHeader.setWidth(273);
        middleHeader.setHeight(80);

        rightHeader.setWidth(265);
        rightHeader.setHeight(80);

        this.window.addActor(headerBar);
        this.window.addActor(leftDivider);
        this.window.addActor(rightDivider);

        this.window.addActor(leftHeader);
        this.window.addActor(middleHeader);
        this.window.addActor(rightHeader);


        // Sends a different request from the history panel; updateStats and refreshEntries fill
        // this panel.
        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGetTodo());

        setPanelVisible(true);
    }

    /**
     * Needs buildRechargePanel to have created the three value labels first, and writes each
     * argument to them in order.
     */
    public void updateStats(int firstStatValue, int secondStatValue, int thirdStatValue) {

        firstValue.setText(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots(firstStatValue));
        secondValue.setText(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots(secondStatValue));
        thirdValue.setText(callavo.gamedoithuong.online.model2.GameUtils.formatWithDots(thirdStatValue));
    }

    /**
     * Rebuilds the list under the recharge panel's header: one StatusRow per entry, 750 by 89,
     * each on its own row.
     */
    public void refreshEntries() {
        if (this.entryScroll != null) {
            // As in refreshRecords, the previous pane is detached through an action on the next
            // act.
            this.entryScroll.addAction(Actions.removeActor(this.entryScroll));
        }

        entryContainer.clear();

        entryTable = new Table();

        for (HisUngTraItem entry : entries) {

            // The row index comes from entries.indexOf, which returns the first matching position.
            StatusRow row = new StatusRow(entries.indexOf(entry), entry.getMoney(), entry.getTime(), entry.getType());

            entryTable.add(row).width(750).height(89).align(Align.top);
            entryTable.row();
        }

        entryScroll = new ScrollPane(
                this.entryTable, callavo.gamedoithuong.online.Assets.instance.skin);

        // A new container replaces the cleared one. Its area, y 223 to 556, ends just under the
        // header bar that starts at y 555.
        entryContainer = new Table();
        entryContainer.setPosition(803, 223);
        entryContainer.setWidth(750);
        entryContainer.setHeight(333);

        entryContainer.add(entryScroll).expand().align(Align.top);

        this.window.addActor(entryContainer);

        // Shown only on tab 2, so a reply that arrives while another tab is active leaves the list
        // hidden.
        if (tab == 2)
            entryContainer.setVisible(true);
        else
            entryContainer.setVisible(false);
    }

    /**
     * Shows the message text from updateBalance in a wrapped, scrollable 1100-wide block under a
     * fixed title. It sends no request, so it shows whatever message held at the time it is
     * called.
     */
    public void buildDetailPanel() {
        Image panel1 = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-ung-bg1"));
        panel1.setWidth(1156);
        panel1.setHeight(492);
        panel1.setPosition(414, 223);

        this.window.addActor(panel1);

        Label message = new Label(callavo.gamedoithuong.online.Assets.getString("wdut-tt-hduc"), callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xffb93aff));
        message.setWidth(1100);
        message.setHeight(58);
        message.setAlignment(Align.center);
        message.setPosition(441, 650);
        message.setWrap(true);

        this.window.addActor(message);


        // Reads the field rather than the local title label declared just above it; until
        // updateBalance runs, the field is the constructor's empty string.
        Label guildLabel = new Label(this.message, callavo.gamedoithuong.online.Assets.instance.skin, "roboto-font", new Color(0xceccd2ff));

        guildLabel.setWrap(true);

        Table iContainer = new Table();
        iContainer.defaults().expandX();

        // The extra 100 pixels at the bottom let the last lines scroll up past the shadow strip
        // drawn over the bottom edge.
        iContainer.padBottom(100);

        iContainer.add(guildLabel).width(1100);

        ScrollPane iPane = new ScrollPane(iContainer, callavo.gamedoithuong.online.Assets.instance.skin);

        Table ijContainer = new Table();
        ijContainer.setWidth(1100);
        ijContainer.setHeight(430);
        ijContainer.setPosition(441, 223);

        ijContainer.add(iPane).expand().align(Align.top);

        this.window.addActor(ijContainer);

        // The shadow covers x 376..1606 and y 210..292 across the bottom of the text. It is
        // untouchable, so drags over it still reach the scroll pane underneath.
        Image idShadow = new Image(callavo.gamedoithuong.online.Assets.getPatchDrawable("db-tx-shadow"));
        idShadow.setWidth(1230);
        idShadow.setHeight(82);
        idShadow.setPosition(376, 210);
        idShadow.setTouchable(Touchable.disabled);

        this.window.addActor(idShadow);
    }

    /**
     * Builds and shows a new popup when show is true, or disposes the current one when it is
     * false.
     */
    public void show(boolean show, boolean animate) {

        // Every TopBanner on the main stage is hidden at once and removed on the next act,
        // including the one left by an earlier buildWindow.
        for (Actor a : stage.getActors()) {
            if (a instanceof callavo.gamedoithuong.online.ui.TopBanner) {
                a.setVisible(false);
                a.addAction(Actions.removeActor(a));
            }
        }

        // Iterates a copy from toArray, so removing windows from the live actor array does not
        // disturb the loop.
        for (Actor a : dialogStage.getActors().toArray()) {
            if (a instanceof Window) {
                dialogStage.getActors().removeValue(a, true);
            }
        }

        if (show) {

            // A new window is built on every show, so widgets from earlier builds are not reused.
            this.window = this.buildWindow();
            this.window.setVisible(true);
            dialogStage.addActor(this.window);

            // 0.2 seconds when animated; 0 makes the scale-up finish at once.
            float duration = (animate) ? 0.2f : 0;

            // show is true inside this branch, so this is always Touchable.enabled.
            Touchable touch = (show) ? Touchable.enabled : Touchable.disabled;

            Interpolation interpolation = Interpolation.swingOut;

            // 960,540 is the centre of the 1920 by 1080 window, so it grows from 0.8 to 1.0 around
            // its middle.
            this.window.setOrigin(960, 540);

            this.window.setScale(0.8f);

            ScaleToAction scaleAction = Actions.scaleTo(1.0f,
                    1.0f, duration, interpolation);


            // The touchable state is applied before the scale-up, so input works during the
            // swing-out animation.
            this.window.addAction(Actions.sequence(Actions.touchable(touch), scaleAction));

        } else {
            this.dispose();
        }
    }


    /**
     * Sends a room-setting request with selectedId and 1, then shows the loading toast.
     */
    public void reload() {
        callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomSetting(selectedId, 1));
        setPanelVisible(true);
    }

    public void fadeOut() {

        // Fades the dimmer over 0.1 seconds; TabHideRunnable runs only after the fade ends.
        blackBackground.addAction(Actions.sequence(Actions.alpha(0.0f, 0.1f), Actions.run(new TabHideRunnable(this))));
    }

    /**
     * Clears the window's content area before another panel is built. The frame widgets are kept:
     * the close button, page indicator, tabs, overlay and any TopBanner child. The dimmer is not
     * kept.
     */
    public void removeDecorations() {
        for (Actor actor : this.window.getChildren()) {

            if (!(actor instanceof callavo.gamedoithuong.online.ui.TopBanner) && actor != closeButton && actor != pageIndicator && actor != firstTab && actor != secondTab && actor != thirdTab && actor != overlay) {
                // Removal goes through an action so the children array is not changed while this
                // loop walks it.
                actor.addAction(Actions.removeActor(actor));
            }
        }
    }

    public void dispose() {

        // clear drops the window's children, actions and listeners; the window is then set to
        // null, so later builders need a new buildWindow.
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.window = null;
        // Resets to tab 1 to match the state a new window starts in.
        this.tab = 1;
        System.gc();
    }

    /**
     * Moves the shared toast to 1025,360 and, when a window exists, adds it as the window's top
     * child. true shows the loading indicator and false hides it; each request sender here calls
     * it with true right after sending.
     */
    public void setPanelVisible(boolean value) {
        gameContext.toastMenu.setPosition(1025, 360);
        if (this.window != null) window.addActor(gameContext.toastMenu);
        gameContext.toastMenu.setLoading(value);
        gameContext.toastMenu.setVisible(value);
        gameContext.toastMenu.toFront();
    }
}
