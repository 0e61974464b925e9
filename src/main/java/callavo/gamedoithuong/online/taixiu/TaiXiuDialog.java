/*
 * Runs the single tai/xiu minigame dialog: it lays out the board, keeps a copy of the latest
 * server response in a PlayerData, and moves the round through phases held in the shared
 * BaseGameScreen.currentState. Server responses first pass through applyResponse, which fills
 * gameState. updateButtons then reads gameState for the phase number, resets the panels and sets
 * the static countdown. updateCountdown, called repeatedly, runs that countdown and moves to the
 * next state when it runs out. The bet, pot and history values are kept both in fields and in
 * their labels. Toasts, money flights and popups are added to the overlay stage, so setStages must
 * run before any of them are used.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.HistoryEntry;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.PlayerData;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.response.MinigamePlayer;
import callavo.gamedoithuong.online.response.TaixiuMiniResponse;
import callavo.gamedoithuong.online.ui.CounterBadge;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.listeners.KeyboardHelper;
import callavo.gamedoithuong.online.toast.Toast;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * A scene2d Group reached only through getInstance. Children added later are drawn over earlier
 * ones, so the order of the addActor calls in buildLayout sets the layering.
 */
public class TaiXiuDialog extends Group {
    /**
     * Created and laid out on the first getInstance call and cleared by destroyInstance; there is
     * never more than one dialog alive through this field.
     */
    private static TaiXiuDialog instance;

    /**
     * Seconds in the current phase. It is static and shared, written by updateButtons and by the
     * state changes in updateCountdown, and read each tick to work out the time left.
     */
    public static int countdown = 0;
    public static boolean active = false;
    private Image closeButton; // đóng - close
    private Image backgroundImage;
    private Image historyBg;
    private Image circleImage;
    Image shadowLeft;
    Image shadowRight;
    private Label leftTotalLabel,
            rightTotalLabel,
            taiBetLabel,
            xiuBetLabel,
            taiPotLabel,
            xiuPotLabel;
    Label roundLabel;
    Label resultLabel;
    private ResultAnimation taiResult;
    private ResultAnimation xiuResult;

    private TaixiuAnimation cupView;

    BetPanel betPanel;

    private RoundStatusPanel diceTable;

    private Image tableBackground;
    private Image starBackground;
    private DiceView diceFaceTai;
    private DiceView diceFaceXiu;
    private DiceView diceFaceThird;

    /**
     * createHistoryCells points this at each new cell in turn, so afterwards it holds the last of
     * the seven, the one at x 463. setStages treats it being non-null as a sign that the layout
     * already exists.
     */
    public TaiXiuDisplay taiBetResultCell;
    public TaiXiuDisplay xiuBetResultCell; // display latest round result
    public ChatPanel extraButton;
    /**
     * The second stage given to setStages. It stays null until then, and showMessage, showMoneyFly
     * and the popup methods all add their actors to it.
     */
    private Stage overlayStage;
    float posX;
    float posY;
    private EventBanner noticePanel;
    public MoneyInput taiPanel;
    public MoneyInput xiuPanel;
    LabeledButton timeTab, questionTab, cupTab;
    public CounterBadge chatTab;
    /**
     * These values are never read straight from their labels; the setters near the end of the
     * class keep each field and its label in step. roundId is read only when the round label is
     * first built.
     */
    private long roundId = 0,
            taiBet = 0,
            xiuBet = 0,
            taiPot = 0,
            xiuPot = 0;

    public int mode = 0;
    /**
     * The side codes used across the class: 1 for tai, 0 for xiu and -1 for none.
     * gameState.getPrice() and gameState.getRank() are compared against these same numbers.
     */
    public final int taiSide = 1,
            xiuSide = 0,
            noneSide = -1;
    /**
     * Set by applyBetPartial once a bet is partly in. applyBetRejected reads it to decide which
     * panel to unlock again, and resetBets sets it back to noneSide.
     */
    public int selectedSide = -1;
    /**
     * Length of the phase set by updateButtons cases 5 and 6. Later countdowns are fractions of
     * it; for example, 20 gives 10 for the refund or result phase and 12 for the STATE_DOXUCXAC
     * phase after it.
     */
    public int totalSeconds;

    /**
     * Makes the next updateCountdown call restart the timer from zero instead of counting on. Each
     * state change that sets a new countdown also sets this flag.
     */
    public boolean pendingUpdate = false;

    /**
     * The elapsed second that was last shown. Setting it to -1 on a restart makes the tick at 0 s
     * elapsed pass the greater-than test and draw at once.
     */
    private float lastTick = 0;
    private long startTime = 0;

    /**
     * Allows case 3 of updateButtons to restart the countdown only once after case 1 or after the
     * dialog opens. Later case-3 responses leave the running timer alone.
     */
    boolean firstRound = true;
    /**
     * The latest response, stored under setter names that differ from the response's getters;
     * applyResponse shows which field goes where.
     */
    public PlayerData gameState;

    /**
     * The seven history cells in the order they were created, and so in the order refreshHistory
     * fills them, from the right-hand cell to the left.
     */
    private ArrayList<TaiXiuDisplay> historyCells;
    /**
     * Rebuilt by loadHistory in the reverse of the server's order. sendBet and the history panel
     * look entries up in it by index.
     */
    public Vector<HistoryEntry> historyList;
    /**
     * One code per history slot: "1" when the total is over 10, "0" otherwise, and "-1" for a slot
     * with no entry. Nineteen slots, of which refreshHistory shows only the first seven.
     */
    public String[] resultCodes = new String[19];
    public int currentRound;
    public KeyboardHelper inputHelper;
    public CountdownClock timerBar;

    /**
     * The constructor sets up only the drag listener and the empty collections. The visual layout
     * comes from buildLayout, which getInstance calls right after construction.
     */
    private TaiXiuDialog() {

        addListener(new BoardDragListener(this));
        gameState = new PlayerData();
        historyCells = new ArrayList<>();
        historyList = new Vector<>();

        this.toFront();
    }

    /**
     * Builds the dialog and its layout on the first call. Every later call returns the same object
     * until destroyInstance clears the field.
     */
    public static TaiXiuDialog getInstance() {
        if (instance == null) {
            instance = new TaiXiuDialog();
            instance.buildLayout();
        }
        return instance;
    }

    /**
     * Only the second stage is kept, as the overlay. The first goes only to the KeyboardHelper,
     * which is replaced on every call. If the history cells already exist, they are refreshed so
     * that they attach to the new overlay stage.
     */
    public void setStages(Stage stage, Stage stage2) {
        overlayStage = stage2;

        if (taiBetResultCell != null) {
            refreshHistory(resultCodes);
        }

        inputHelper = new KeyboardHelper(stage, stage2);
    }

    /**
     * Copies each response field into gameState under a different name. For example, uid goes to
     * startTime, type to price, result to rank, dice to rankName, countTime to level, the tai and
     * xiu money totals to winnings and lossAmount, the player counts to coins and bonus, moneyType
     * to multiplier and gameMoney to lastScore. The rest of the class reads these names back.
     */
    public void applyResponse(TaixiuMiniResponse taixiuMiniResponse) {
        gameState.setStartTime(taixiuMiniResponse.getUid());
        gameState.setWins(taixiuMiniResponse.getCode());
        gameState.setTitle(taixiuMiniResponse.getMessage());
        gameState.setExpiry(taixiuMiniResponse.getMatchNum());
        gameState.setCount(taixiuMiniResponse.getAction());
        gameState.setPrice(taixiuMiniResponse.getType());
        // The bet amount is stored only when the response is about this player. Responses about
        // other players therefore leave goldAmount holding this player's own stake.
        if (taixiuMiniResponse.getUid() == GameConfig.roomDetails.userId) {
            gameState.setGoldAmount(taixiuMiniResponse.getBetMoney());
        }

        gameState.setSilverAmount(taixiuMiniResponse.getReturnMoney());
        gameState.setTotalAmount(taixiuMiniResponse.getWinMoney());
        gameState.setRank(taixiuMiniResponse.getResult());

        gameState.setRankName(taixiuMiniResponse.getDice());
        gameState.setLevel(taixiuMiniResponse.getCountTime());
        gameState.setWinnings(taixiuMiniResponse.getTotalTaiMoney());
        gameState.setLossAmount(taixiuMiniResponse.getTotalXiuMoney());
        gameState.setCoins(taixiuMiniResponse.getTotalTaiPlayer());
        gameState.setBonus(taixiuMiniResponse.getTotalXiuPlayer());

        gameState.setMultiplier(taixiuMiniResponse.getMoneyType());
        gameState.setBestScore(taixiuMiniResponse.getRealMoney());
        gameState.setLastScore(taixiuMiniResponse.getGameMoney());
        // local receive time in seconds
        gameState.setUpdateTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // History is replaced only when moneyType is 1; see loadHistory.
        loadHistory(taixiuMiniResponse.getItems(), taixiuMiniResponse.getMoneyType());
        // The banner is created once, at (475, 795). Later responses that carry a name only make
        // the existing banner visible again; its text still comes from the first name.
        if (taixiuMiniResponse.getPlayerName() != null && !taixiuMiniResponse.getPlayerName().equals("")) {
            if (noticePanel == null) {
                noticePanel = new EventBanner(taixiuMiniResponse.getPlayerName());
                noticePanel.setPosition(600 - 125f, 840 - 45f);
                this.addActor(noticePanel);
            } else {
                noticePanel.setVisible(true);
            }
        }
    }

    /**
     * Creates, sizes and places every child, then adds them in an order that sets the layering. It
     * is called once, from getInstance; calling it again would add a second set of actors.
     */
    public void buildLayout() {
        // Bố cục cho dialog
        this.backgroundImage = new Image(Assets.instance.skin.getDrawable("mini/minitaixiu-bg"));
        this.backgroundImage.setScale(4.2f);
        this.backgroundImage.setTouchable(Touchable.disabled);
        this.backgroundImage.setPosition(0, -30);
        this.addActor(this.backgroundImage);
        // This 1030 by 900 patch keeps the default touchable setting, unlike the background, so
        // presses within that area land on a child of this group.
        Image ffx = new Image(Assets.getPatchDrawable("tranferent"));
        ffx.setWidth(1030);
        ffx.setHeight(900);
        ffx.setPosition(220, 80);
        this.addActor(ffx);
        this.betPanel = new BetPanel();
        this.betPanel.addAction(Actions.alpha(0f, 0.1f));
        this.addActor(this.betPanel);
        this.betPanel.setPosition(0, 200);
        this.tableBackground = new Image(Assets.instance.skin.getDrawable("mini/db-tx-background"));
        this.tableBackground.setTouchable(Touchable.disabled);
        this.tableBackground.setScale(2);
        this.starBackground = new Image(Assets.instance.skin.getDrawable("db-star-background"));
        this.starBackground.setScale(1);
        this.circleImage = new Image(Assets.instance.skin.getDrawable("mini/dbtx-circle"));
        this.circleImage.setScale(2);
        // shadowRight is built from a copy of the region, so flipping it leaves the region used by
        // shadowLeft unflipped.
        TextureRegion taRg = Assets.instance.skin.getRegion("db-tx-shadow-chon");
        this.shadowLeft = new Image(taRg);
        taRg = new TextureRegion(taRg);
        taRg.flip(true, false);
        this.shadowRight = new Image(taRg);
        this.shadowLeft.setTouchable(Touchable.disabled);
        this.shadowRight.setTouchable(Touchable.disabled);
        this.shadowLeft.setScale(2);
        this.shadowRight.setScale(2);
        this.shadowLeft.setVisible(false);
        this.shadowRight.setVisible(false);
        this.closeButton = ImageFactory.createImage("db-ic-close"); // nút đóng
        this.closeButton.addListener(new CloseClickListener(this));
        // roundId is still 0 here, so the label reads "#0" until refreshBalance runs.
        this.roundLabel = new Label("PHIÊN #" + roundId, Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.taiResult = new ResultAnimation("db-tx-tai", "db-tx-tai-show");
        this.xiuResult = new ResultAnimation("db-tx-xiu", "db-tx-xiu-show");

        this.resultLabel = new Label(" ", Assets.instance.skin, "basaunang-font", new Color(0xffffa4ff));
        this.leftTotalLabel = new Label("", Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.rightTotalLabel = new Label("", Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.taiBetLabel = new Label("" + taiBet, Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.xiuBetLabel = new Label("" + xiuBet, Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.taiPotLabel = new Label("" + taiPot, Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.xiuPotLabel = new Label("" + xiuPot, Assets.instance.skin, "basaunang-font", new Color(0xffffffff));
        this.taiPotLabel.setAlignment(Align.center);
        this.xiuPotLabel.setAlignment(Align.center);
        this.historyBg = new Image(Assets.getPatchDrawable("db-tx-history-bg"));
        this.historyBg.setWidth(585);
        this.historyBg.setHeight(43);

        this.taiPanel = new MoneyInput(this);
        this.taiPanel.addListener(new SideOneClickListener(this));
        this.xiuPanel = new MoneyInput(this);
        this.xiuPanel.addListener(new SideTwoClickListener(this));
        this.taiPanel.setActive(false);
        this.xiuPanel.setActive(false);
        Interpolation.Swing sw = Interpolation.swing;
        // Starting from (0, 200), the bet panel fades in over 0.4 s while it swings down to (0, 0)
        // over 0.5 s. HidePanelTask runs only after the move ends.
        this.betPanel.addAction(Actions.parallel(Actions.alpha(1f, 0.4f), Actions.sequence(Actions.moveTo(0, 0, 0.5f, sw),
                Actions.run(new HidePanelTask(this)))));
        this.cupTab = new LabeledButton("db-tx-left-tab", "db-tx-cup");
        cupTab.addListener(new PressAnimClickListener(this));

        this.timeTab = new LabeledButton("db-tx-left-tab", "db-tx-time");
        timeTab.addListener(new PressAnimClickListener2(this));

        this.questionTab = new LabeledButton("db-tx-left-tab", "db-tx-question");
        questionTab.addListener(new BetValueClickListener(this));

        this.chatTab = new CounterBadge("db-tx-left-tab", "db-tx-chat-icon", "db-tx-chat-newchat", 1);
        chatTab.addListener(new ToggleClickListener(this));
        // Built with the static countdown as it stands at layout time; updateCountdown sets the
        // real value later.
        this.timerBar = new CountdownClock(countdown);
        this.diceTable = new RoundStatusPanel();
        this.cupView = new TaixiuAnimation();
        this.diceFaceTai = new DiceView(0, 0.7f);
        this.diceFaceXiu = new DiceView(0, 0.7f);
        this.diceFaceThird = new DiceView(0, 0.7f);
        closeButton.setPosition(1102, 730);
        roundLabel.setPosition(952, 798);
        roundLabel.setWidth(131);
        roundLabel.setHeight(32);

        roundLabel.setAlignment(Align.center);
        tableBackground.setPosition(288, 422);
        shadowLeft.setPosition(293, 433);
        shadowRight.setPosition(783, 433);
        circleImage.setPosition(558, 424);
        starBackground.setPosition(528, 797);

        this.taiResult.setPosition(384, 660);
        this.xiuResult.setPosition(960, 660);

        // The timer and the round-status panel share the position (625, 586). The timer is added
        // later, so it is drawn over the panel when it is visible.
        this.timerBar.setPosition(625, 586);
        this.resultLabel.setPosition(584, 439);
        this.leftTotalLabel.setPosition(527, 650);
        this.rightTotalLabel.setPosition(908, 650);
        this.taiBetLabel.setPosition(345, 604);
        this.xiuBetLabel.setPosition(933, 604);
        this.taiPotLabel.setPosition(383, 538);
        this.xiuPotLabel.setPosition(923, 538);
        this.historyBg.setPosition(451, 368);
        this.taiPanel.setPosition(373, 484);
        this.xiuPanel.setPosition(911, 484);
        this.cupTab.setPosition(240, 653);
        this.timeTab.setPosition(230, 580);
        this.questionTab.setPosition(240, 507);
        this.chatTab.setPosition(1128, 577);
        this.diceTable.setPosition(625, 586);
        // Gives the three dice a slight tilt: the first turns to 20 degrees, and the other two
        // turn by -10 and +10 degrees, over 0.1 s.
        this.diceFaceTai.addAction(Actions.rotateTo(20, 0.1f));
        this.diceFaceXiu.addAction(Actions.rotateBy(-10, 0.1f));
        this.diceFaceThird.addAction(Actions.rotateBy(10, 0.1f));
        this.diceFaceTai.setPosition(675, 623);
        this.diceFaceXiu.setPosition(775, 612);
        this.diceFaceThird.setPosition(703, 528);
        this.cupView.setPosition(636, 500);
        // The cup and the timer stay hidden until a round phase shows them.
        this.cupView.setVisible(false);
        this.timerBar.setVisible(false);

        leftTotalLabel.setWidth(46);
        leftTotalLabel.setHeight(18);
        rightTotalLabel.setWidth(46);
        rightTotalLabel.setHeight(18);
        taiBetLabel.setWidth(208);
        xiuBetLabel.setWidth(208);
        taiBetLabel.setHeight(32);
        xiuBetLabel.setHeight(32);
        taiPotLabel.setWidth(177);
        xiuPotLabel.setWidth(177);
        taiPotLabel.setHeight(33);
        xiuPotLabel.setHeight(33);
        resultLabel.setWidth(307);
        resultLabel.setHeight(85);
        this.timerBar.setScale(1.1f);
        this.taiBetLabel.setFontScale(1f);
        this.xiuBetLabel.setFontScale(1f);
        this.taiPotLabel.setFontScale(0.9f);
        this.xiuPotLabel.setFontScale(0.9f);
        this.leftTotalLabel.setFontScale(0.7f);
        this.rightTotalLabel.setFontScale(0.7f);
        this.roundLabel.setFontScale(0.6f);
        this.resultLabel.setFontScale(1.8f);
        this.taiBetLabel.setAlignment(Align.center);
        this.xiuBetLabel.setAlignment(Align.center);
        this.leftTotalLabel.setAlignment(Align.center);
        this.rightTotalLabel.setAlignment(Align.center);
        this.resultLabel.setAlignment(Align.center);
        this.taiResult.setOrigin(Align.center);
        this.xiuResult.setOrigin(Align.center);

        extraButton = new ChatPanel();
        extraButton.setPosition(1160f, 577f);
        // extraButton is always created, even when it is not added, so code using it never meets
        // null.
        if (GameConfig.allowChat.equals("1"))
            addActor(extraButton);
        extraButton.setOpen(true);
        chatTab.setMovingRight(false);
        chatTab.setActive(false, 0);
        addActor(cupTab);
        addActor(timeTab);
        addActor(questionTab);
        if (GameConfig.allowChat.equals("1"))
            addActor(chatTab);
        addActor(tableBackground);
        addActor(closeButton);
        addActor(starBackground);
        addActor(taiResult);
        addActor(xiuResult);
        addActor(leftTotalLabel);
        addActor(rightTotalLabel);
        addActor(taiBetLabel);
        addActor(xiuBetLabel);
        addActor(taiPotLabel);
        addActor(xiuPotLabel);
        addActor(shadowLeft);
        addActor(shadowRight);
        addActor(taiPanel);
        addActor(xiuPanel);
        addActor(circleImage);
        addActor(cupView);
        addActor(historyBg);
        addActor(diceTable);
        addActor(timerBar);
        addActor(diceFaceTai);
        addActor(diceFaceXiu);
        addActor(diceFaceThird);
        addActor(resultLabel);
        addActor(roundLabel);
        // Runs last, so the history cells are drawn over everything added before them.
        createHistoryCells();


    }


    /**
     * A panel that cannot be touched keeps its amount and shows dashes. A touchable panel has its
     * amount reset to 0 and shows the prompt string. Callers that close betting disable both
     * panels first, so both end up showing dashes.
     */
    public void resetBets() {
        selectedSide = noneSide;

        if (!taiPanel.isTouchable()) {
            taiPanel.setAmountText("- - -");
        } else {
            taiPanel.setAmount(0);
            taiPanel.setAmountText(Assets.getString("txmini-a-dc"));
        }

        if (!xiuPanel.isTouchable()) {
            xiuPanel.setAmountText("- - -");
        } else {
            xiuPanel.setAmount(0);
            xiuPanel.setAmountText(Assets.getString("txmini-a-dc"));
        }

        taiPanel.setActive(false);
        xiuPanel.setActive(false);
    }

    /**
     * Clears the totals, the pots and the dice for a fresh round. Both panels are made touchable
     * before resetBets runs, so both show the betting prompt. The result label fades out over 1.5
     * s before ResetLabelTask runs, and the latest-result cell is reset to "-1".
     */
    public void startNewRound() {
        timerBar.setValue(0);
        leftTotalLabel.setText("0");
        rightTotalLabel.setText("0");
        setTaiBet(0);
        setXiuBet(0);
        setTaiPot(0);
        setXiuPot(0);
        resultLabel.addAction(Actions.sequence(Actions.alpha(0, 1.5f), Actions.run(new ResetLabelTask(this))));
        taiPanel.setTouchable(Touchable.enabled);
        xiuPanel.setTouchable(Touchable.enabled);
        resetBets();
        taiResult.setActive(false);
        xiuResult.setActive(false);
        xiuBetResultCell.resetState();
        xiuBetResultCell.showResult("-1");
        diceFaceTai.hideAll();
        diceFaceXiu.hideAll();
        diceFaceThird.hideAll();
        resetDiceView();

    }


    /**
     * Sets the status panel to state 0. It hides the timer in every state except the betting
     * state, STATE_DATCUA, so it can be called during betting without hiding the running clock.
     */
    public void resetDiceView() {
        diceTable.setState(0);
        if (BaseGameScreen.currentState != GameState.STATE_DATCUA) {
            timerBar.setVisible(false);
        }
    }

    /**
     * The status panel ends in state 3; resetDiceView has to run first, because it would set state
     * 0 again.
     */
    public void endRound() {
        resetDiceView();
        diceTable.setState(3);
    }

    /**
     * Shows the cup and starts it turning. Cases 1 and 6 of updateButtons hide and stop it again.
     */
    public void showCup(int tableIndex) {
        cupView.setVisible(true);
        cupView.setRunning(true);
    }

    /**
     * Runs only when className is 1; any other value leaves both the history list and the codes as
     * they are. The loop runs backwards, so the server's last entry becomes index 0.
     */
    public void loadHistory(Vector<MinigamePlayer> newEntries, int className) {
        int i;
        if (className == 1) {
            historyList.removeAllElements();
            for (i = newEntries.size() - 1; i >= 0; i--) {
                MinigamePlayer miniPlayer = newEntries.get(i);
                HistoryEntry momoEntry = new HistoryEntry();
                momoEntry.uid = miniPlayer.getUid();
                momoEntry.matchNum = miniPlayer.getMatchNum();
                momoEntry.betTime = miniPlayer.getBetTime();
                momoEntry.type = miniPlayer.getType();
                momoEntry.betMoney = miniPlayer.getBetMoney();
                momoEntry.returnMoney = miniPlayer.getReturnMoney();
                momoEntry.winMoney = miniPlayer.getWinMoney();
                momoEntry.dice = miniPlayer.getDice();
                momoEntry.username = miniPlayer.getUsername();
                historyList.add(momoEntry);
            }

            int result = 0;
            String[] dices;
            for (HistoryEntry ent : historyList) {
                // The dice string is split on "#" into at most four fields, and field 3 is
                // compared with 10. For example, "3#4#5#12" gives 12, so the code is "1", and
                // "1#2#3#6" gives "0". historyList must hold at most 19 entries, the size of
                // resultCodes, or the assignment throws.
                dices = ent.dice.split("#", 4);
                if (Integer.parseInt(dices[3]) > 10) {
                    result = 1;
                } else if (Integer.parseInt(dices[3]) <= 10) {
                    result = 0;
                }
                resultCodes[historyList.indexOf(ent)] = String.valueOf(result);
            }

            // Only slots that are still null get "-1". On the first load these are the slots
            // beyond the history list.
            for (i = 0; i < resultCodes.length; i++) {
                if (resultCodes[i] == null) {
                    resultCodes[i] = String.valueOf(-1);
                }
            }
        }
    }


    /**
     * Places seven cells from right to left, starting at x 895 and stepping by 72: i = 0 is at 895
     * and i = 6 is at 463. The untouchable latest-result cell sits alone at x 966.
     */
    public void createHistoryCells() {
        int i;
        for (i = 0; i < 7; i++) {
            taiBetResultCell = new TaiXiuDisplay(String.valueOf(-1));
            taiBetResultCell.setPosition(895 - (i * 72), 377);
            historyCells.add(taiBetResultCell);
            this.addActor(taiBetResultCell);
        }

        xiuBetResultCell = new TaiXiuDisplay("-");
        xiuBetResultCell.setPosition(966, 377);
        xiuBetResultCell.setTouchable(Touchable.disabled);
        this.addActor(xiuBetResultCell);
    }



    /**
     * Gives results[0] to the right-hand cell, results[1] to the next cell and so on, attaching
     * each cell to the overlay stage first. It stops after seven cells or when the array runs out,
     * whichever comes first.
     */
    public void refreshHistory(String[] results) {
        int i = 0;
        for (TaiXiuDisplay cell : historyCells) {
            if (i >= results.length)
                break;
            if (results != null) {
                cell.attachToStage(overlayStage);
                cell.setResult(results[i], i);
                i++;
            }
        }
    }


    /**
     * The round number comes from expiry and the player counts from coins and bonus. For phase
     * action 1 or 3, the bet totals are set from the tai and xiu money totals. For action 3 about
     * this player, the player's own stake goes on the pot label of the side given by price.
     */
    public void refreshBalance(int sessionId, int subTab) {
        roundLabel.setText("PHIÊN #" + GameUtils.formatWithDots(gameState.getExpiry()));
        leftTotalLabel.setText(GameUtils.formatWithDots((long) gameState.getCoins()));
        rightTotalLabel.setText(GameUtils.formatWithDots((long) gameState.getBonus()));

        if (sessionId == 1 || sessionId == 3) {
            setTaiBet(gameState.getWinnings());
            setXiuBet(gameState.getLossAmount());
        }

        if (sessionId == 3 && gameState.getStartTime() == GameConfig.roomDetails.userId) {
            if (gameState.getPrice() == 1) {
                setTaiPot(gameState.getGoldAmount());
            } else if (gameState.getPrice() == 0) {
                setXiuPot(gameState.getGoldAmount());
            }
        }
        refreshHistory(resultCodes);
    }


    /**
     * Acts only when the response is about this player and has code 11000. The amount in the
     * chosen panel is taken off the balance; for example, 50,000 with a tai amount of 10,000
     * leaves 40,000. The flight is passed a negative value, so it shows 10,000 with move set to
     * false. The panel amount is then cleared and the other panel shows dashes.
     */
    public void applyBetAccepted(TaixiuMiniResponse taixiuMiniResponse) {
        if (taixiuMiniResponse.getUid() == GameConfig.roomDetails.userId && taixiuMiniResponse.getResponseCode() == 11000) {
            if (taixiuMiniResponse.getType() == 1) {
                GameConfig.roomDetails.balance = GameConfig.roomDetails.balance - taiPanel.getAmount();   //trừ tiền đặt
                showMoneyFly(overlayStage, -taiPanel.getAmount(), (int) getX() + 800, (int) getY() + 700, 0, 40, 3, gameState.getPrice());
                taiPanel.setAmount(0);
                xiuPanel.setAmountText("- - -");
            } else if (taixiuMiniResponse.getType() == 0) {
                GameConfig.roomDetails.balance = GameConfig.roomDetails.balance - xiuPanel.getAmount();   //trừ tiền đặt
                showMoneyFly(overlayStage, -xiuPanel.getAmount(), (int) getX() + 800, (int) getY() + 700, 0, 40, 3, gameState.getPrice());
                xiuPanel.setAmount(0);
                taiPanel.setAmountText("- - -");
            }
            // The player card is updated from the new balance so the shown gold matches the
            // balance.
            GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
        }
    }


    /**
     * For any code other than 11000, the chosen side is unlocked again. If this player already has
     * a stake, only that side stays touchable; otherwise both sides do. The chosen panel's amount
     * is cleared. Each listed code shows its own toast at y 770, 11034 shows the server's message,
     * and any other code shows no toast.
     */
    public void applyBetRejected(TaixiuMiniResponse taixiuMiniResponse) {
        if (taixiuMiniResponse.getResponseCode() != 11000) {
            if (selectedSide == taiSide) {
                if (gameState.getGoldAmount() != 0) {
                    taiPanel.setTouchable(Touchable.enabled);
                    xiuPanel.setTouchable(Touchable.disabled);
                } else {
                    taiPanel.setTouchable(Touchable.enabled);
                    xiuPanel.setTouchable(Touchable.enabled);
                }
                taiPanel.setAmount(0);
            } else if (selectedSide == xiuSide) {
                if (gameState.getGoldAmount() != 0) {
                    xiuPanel.setTouchable(Touchable.enabled);
                    taiPanel.setTouchable(Touchable.disabled);
                } else {
                    taiPanel.setTouchable(Touchable.enabled);
                    xiuPanel.setTouchable(Touchable.enabled);
                }
                xiuPanel.setAmount(0);
            }

            switch (taixiuMiniResponse.getResponseCode()) {
                case 11001:
                    showMessage(Assets.getString("txmini-a-mes1"), 100, 770, true);
                    break;
                case 11002:
                    showMessage(Assets.getString("txmini-a-mes2"), 100, 770, true);
                    break;
                case 11030:
                    showMessage(Assets.getString("txmini-a-mes3"), 100, 770, true);
                    break;
                case 11031:
                    showMessage(Assets.getString("txmini-a-mes4"), 100, 770, true);
                    break;
                case 11032:
                    showMessage(Assets.getString("txmini-a-mes5"), 100, 770, true);
                    break;
                case 11033:
                    showMessage(Assets.getString("txmini-a-mes6"), 100, 770, true);
                    break;
                case 11034:
                    showMessage(taixiuMiniResponse.getMessage(), 100, 770, true);
                    break;
                case 11999:
                    showMessage(Assets.getString("txmini-a-mes7"), 100, 770, true);
                    break;
            }
        }
    }


    /**
     * On code 11000, the board is locked to the side given by price, 0 for xiu and 1 for tai. The
     * other side is disabled and shows dashes, and the chosen pot shows this player's stake.
     * clearActions stops any running animation on the chosen panel before it is set active.
     */
    public void applyBetPartial(TaixiuMiniResponse taixiuMiniResponse) {
        if (taixiuMiniResponse.getResponseCode() == 11000) {
            if (gameState.getPrice() == 0) {
                selectedSide = xiuSide;
                taiPanel.setTouchable(Touchable.disabled);
                taiPanel.setAmountText("- - -");
                taiPotLabel.setText("- - -");
                xiuPanel.setTouchable(Touchable.enabled);
                xiuPanel.setAmountText("0");
                setXiuPot(gameState.getGoldAmount());
                xiuPanel.clearActions();
                xiuPanel.setActive(true);
                taiPanel.setActive(false);
            } else if (gameState.getPrice() == 1) {
                selectedSide = taiSide;
                xiuPanel.setAmountText("- - -");
                xiuPanel.setTouchable(Touchable.disabled);
                xiuPotLabel.setText("- - -");
                taiPanel.setTouchable(Touchable.enabled);
                taiPanel.setAmountText("0");
                setTaiPot(gameState.getGoldAmount());
                taiPanel.clearActions();
                taiPanel.setActive(true);
                xiuPanel.setActive(false);
            }
        }
    }


    /**
     * On a restart, the clock is reset and the timer is shown. It is hidden again in four states:
     * STATE_DOXUCXAC, STATE_RETURNMONEY, STATE_TRAKETQUA and STATE_CANCUA. Otherwise, once the
     * elapsed seconds pass countdown, the current state is closed and the next one is chosen.
     * Before that point, the display is updated at most once per new whole second.
     */
    public void updateCountdown() {
        long timeSinceStart;

        if (pendingUpdate) {
            this.startTime = ElapsedTimer.nowSeconds();
            this.lastTick = -1.0f;
            this.pendingUpdate = false;
            this.timerBar.setVisible(true);
            timerBar.showPrimary();
            if (BaseGameScreen.currentState == GameState.STATE_DOXUCXAC || BaseGameScreen.currentState == GameState.STATE_RETURNMONEY ||
                    BaseGameScreen.currentState == GameState.STATE_TRAKETQUA || BaseGameScreen.currentState == GameState.STATE_CANCUA) {
                this.timerBar.setVisible(false);
            }
            // Outside STATE_DATCUA, the bet panel's chips are shown again.
            if (BaseGameScreen.currentState != GameState.STATE_DATCUA) {
                this.betPanel.setChipsHidden(false);
            }
            timerBar.setValue(countdown);
        } else {
            timeSinceStart = ElapsedTimer.secondsSince(this.startTime);

            // When time runs out, the next state is chosen as follows. STATE_DATCUA, STATE_CANCUA,
            // STATE_DOXUCXAC and STATE_CHOVANMOI go to STATE_DONOTHING. STATE_RETURNMONEY goes to
            // STATE_DOXUCXAC and STATE_TRAKETQUA goes to STATE_CHOVANMOI, and both of these also
            // set pendingUpdate and a new countdown. STATE_DONOTHING has no case, so nothing
            // changes.
            if (timeSinceStart > countdown) {
                this.timerBar.setVisible(false);
                switch (BaseGameScreen.currentState) {
                    case STATE_DATCUA:
                        resetDiceView();
                        taiPanel.setTouchable(Touchable.disabled);
                        xiuPanel.setTouchable(Touchable.disabled);
                        resetBets();
                        diceTable.setState(2);
                        shadowLeft.setVisible(false);
                        shadowRight.setVisible(false);
                        // Adding children that are already present moves them to the end of the
                        // child list. This brings the history cells and the latest-result cell
                        // above the rest of the board.
                        for (TaiXiuDisplay cell : historyCells) {
                            this.addActor(cell);
                        }

                        this.addActor(xiuBetResultCell);
                        this.betPanel.setChipsHidden(false);

                        // Both totals are set to the smaller of the two. For example, tai 5,000
                        // and xiu 8,000 both become 5,000. On a tie, both keep the xiu value,
                        // which equals the tai value.
                        if (getTaiBet() < getXiuBet()) {
                            setTaiBet(getTaiBet());
                            setXiuBet(getTaiBet());
                        } else {
                            setTaiBet(getXiuBet());
                            setXiuBet(getXiuBet());
                        }
                        BaseGameScreen.currentState = GameState.STATE_DONOTHING;
                        break;
                    case STATE_CANCUA:
                        BaseGameScreen.currentState = GameState.STATE_DONOTHING;
                        break;
                    case STATE_RETURNMONEY:
                        this.pendingUpdate = true;
                        // The dice phase lasts three fifths of the phase length; for example,
                        // totalSeconds 20 gives 12.
                        countdown = (this.totalSeconds * 3) / 5;
                        resetDiceView();
                        BaseGameScreen.currentState = GameState.STATE_DOXUCXAC;
                        break;
                    case STATE_DOXUCXAC:
                        resetDiceView();
                        BaseGameScreen.currentState = GameState.STATE_DONOTHING;
                        break;
                    case STATE_TRAKETQUA:
                        resetDiceView();
                        this.diceFaceTai.hideAll();
                        this.diceFaceXiu.hideAll();
                        this.diceFaceThird.hideAll();
                        this.pendingUpdate = true;
                        // The waiting phase lasts half the phase length; for example, totalSeconds
                        // 20 gives 10.
                        countdown = this.totalSeconds / 2;
                        this.endRound();
                        BaseGameScreen.currentState = GameState.STATE_CHOVANMOI;
                        break;
                    case STATE_CHOVANMOI:
                        resetDiceView();
                        this.diceTable.setState(3);
                        BaseGameScreen.currentState = GameState.STATE_DONOTHING;
                        break;
                }
            } else if (timeSinceStart > this.lastTick) {
                // For example, a countdown of 30 with 12 s elapsed gives 18. The same value is
                // also written to GameConfig.tableIndex.
                int remaining = (int) (countdown - timeSinceStart);
                GameConfig.tableIndex = (int) (countdown - timeSinceStart);
                if (timerBar.isVisible()) {
                    timerBar.setValue(remaining);
                    // While the timer is showing, the labels are refreshed on each new second,
                    // unless the stored response code is 0.
                    if (gameState.getWins() != 0) {
                        refreshBalance(gameState.getCount(), gameState.getMultiplier());
                    }
                }
                lastTick = timeSinceStart;
            }
        }
    }

    /**
     * state is the server's phase number (cases 1, 3, 4, 5 and 6) and flag chooses how the
     * countdown is set. With flag 1, the full countTime is used. Otherwise, the seconds since the
     * response was received are taken off; for example, 50 s received at 1000 s and handled at
     * 1003 s gives 47. Any other state number does nothing.
     */
    public void updateButtons(int state, int flag) {

        switch (state) {
//          Luc bat dau
            case 1:
                // startNewRound runs first so the panels start out open. With flag 2, the side
                // lock from price is then applied: price 0 keeps only xiu and price 1 keeps only
                // tai, while price -1 leaves both open.
                startNewRound();
                if (flag == 2) {
                    if (gameState.getPrice() == 0) {
                        taiPanel.setTouchable(Touchable.disabled);
                        taiPanel.setAmountText("- - -");
                        taiPotLabel.setText("- - -");
                        xiuPanel.setTouchable(Touchable.enabled);
                    } else if (gameState.getPrice() == 1) {
                        taiPanel.setTouchable(Touchable.enabled);
                        xiuPanel.setAmountText("- - -");
                        xiuPanel.setTouchable(Touchable.disabled);
                        xiuPotLabel.setText("- - -");
                    } else if (gameState.getPrice() == -1) {
                        taiPanel.setTouchable(Touchable.enabled);
                        xiuPanel.setTouchable(Touchable.enabled);
                    }
                }
                diceTable.setState(1);
                cupView.setVisible(false);
                cupView.setRunning(false);
                pendingUpdate = true;
                if (flag == 1) {
                    countdown = gameState.getLevel();
                } else {
                    countdown = gameState.getLevel() - (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - gameState.getUpdateTime());
                }

                // A countdown of 0 skips betting and goes straight to the ending status through
                // endRound.
                if (countdown != 0) {
                    BaseGameScreen.currentState = GameState.STATE_DATCUA;
                } else {
                    endRound();
                }
                // Marks the round so that the next case-3 response restarts the countdown.
                firstRound = true;
                break;
//          Luc dat cua
            case 3:
                resetDiceView();
                taiResult.setActive(false);
                xiuResult.setActive(false);

                if (flag == 2) {
                    if (gameState.getPrice() == 0) {
                        taiPanel.setTouchable(Touchable.disabled);
                        taiPanel.setAmountText("- - -");
                        taiPotLabel.setText("- - -");
                        xiuPanel.setTouchable(Touchable.enabled);
                    } else if (gameState.getPrice() == 1) {
                        taiPanel.setTouchable(Touchable.enabled);
                        xiuPanel.setAmountText("- - -");
                        xiuPanel.setTouchable(Touchable.disabled);
                        xiuPotLabel.setText("- - -");
                    } else if (gameState.getPrice() == -1) {
                        taiPanel.setTouchable(Touchable.enabled);
                        xiuPanel.setTouchable(Touchable.enabled);
                    }
                } else {
                    // Without flag 2, both panels are reopened with the prompt and zero pots, but
                    // only when this player has no side chosen (price -1) and the response is
                    // about this player.
                    if (gameState.getPrice() == -1 && gameState.getStartTime() == GameConfig.roomDetails.userId) {
                        taiPanel.setActive(false);
                        xiuPanel.setActive(false);
                        taiPanel.setTouchable(Touchable.enabled);
                        xiuPanel.setTouchable(Touchable.enabled);
                        taiPanel.setAmountText(Assets.getString("txmini-a-dc"));
                        xiuPanel.setAmountText(Assets.getString("txmini-a-dc"));
                        setTaiPot(0);
                        setXiuPot(0);
                    }
                }
                diceTable.setState(1);
                // The countdown and STATE_DATCUA are set only on the first case-3 response after
                // the flag was set; later ones keep the running timer.
                if (firstRound) {
                    firstRound = false;
                    pendingUpdate = true;
                    if (flag == 1) {
                        countdown = gameState.getLevel();
                    } else {
                        countdown = gameState.getLevel() - (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - gameState.getUpdateTime());
                    }
                    BaseGameScreen.currentState = GameState.STATE_DATCUA;
                }
                break;
            // Betting is closed: both panels are disabled and reset, and the STATE_CANCUA
            // countdown starts.
            case 4:
                resetDiceView();
                taiResult.setActive(false);
                xiuResult.setActive(false);
                taiPanel.setTouchable(Touchable.disabled);
                xiuPanel.setTouchable(Touchable.disabled);
                resetBets();
                diceTable.setState(2);
                pendingUpdate = true;
                if (flag == 1) {
                    countdown = gameState.getLevel();
                } else {
                    countdown = gameState.getLevel() - (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - gameState.getUpdateTime());
                }
                BaseGameScreen.currentState = GameState.STATE_CANCUA;
                break;
            // If this player bet and the refund (silverAmount) is not zero, the refund flies in
            // and the chosen pot drops by the refund. The balance is then taken from lastScore.
            // The phase lasts half of totalSeconds and then leads to STATE_DOXUCXAC in
            // updateCountdown.
            case 5:
                resetDiceView();
                taiResult.setActive(false);
                xiuResult.setActive(false);
                taiPanel.setTouchable(Touchable.disabled);
                xiuPanel.setTouchable(Touchable.disabled);
                resetBets();
                diceTable.setState(2);
                if (gameState.getStartTime() == GameConfig.roomDetails.userId && gameState.getGoldAmount() != 0 && gameState.getSilverAmount() != 0) {
                    showMoneyFly(overlayStage, gameState.getSilverAmount(), (int) getInstance().getX() + 800, (int) getInstance().getY() + 700, 0, 50, 5, gameState.getPrice());
                    if (gameState.getPrice() == 1) {
                        setTaiPot(gameState.getGoldAmount() - gameState.getSilverAmount());
                    } else if (gameState.getPrice() == 0) {
                        setXiuPot(gameState.getGoldAmount() - gameState.getSilverAmount());
                    }
                    GameConfig.roomDetails.balance = gameState.getLastScore();
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                }
                pendingUpdate = true;
                if (flag == 1) {
                    totalSeconds = gameState.getLevel();
                } else {
                    totalSeconds = gameState.getLevel() - (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - gameState.getUpdateTime());
                }
                countdown = this.totalSeconds / 2;
                BaseGameScreen.currentState = GameState.STATE_RETURNMONEY;
                break;
//          Luc trả kết quả
            case 6:
                resetDiceView();
                taiResult.setScale(1);
                xiuResult.setScale(1);
                taiResult.clearActions();
                xiuResult.clearActions();
                taiPanel.setTouchable(Touchable.disabled);
                xiuPanel.setTouchable(Touchable.disabled);
                cupView.setVisible(false);
                cupView.setRunning(false);
                resetBets();
                String[] dice;
                if (gameState.getRank() == taiSide) {
                    taiResult.setActive(true);
                    BaseGameScreen.floatingButton.setResult(taiSide);
                    xiuBetResultCell.showResult("1");
                    xiuBetResultCell.clearActions();
                    xiuBetResultCell.startAnimations();
                } else if (gameState.getRank() == xiuSide) {
                    xiuResult.setActive(true);
                    BaseGameScreen.floatingButton.setResult(xiuSide);
                    xiuBetResultCell.showResult("0");
                    xiuBetResultCell.clearActions();
                    xiuBetResultCell.startAnimations();
                }
                if (gameState.getStartTime() == GameConfig.roomDetails.userId && gameState.getGoldAmount() != 0 && gameState.getTotalAmount() != 0) {
                    showMoneyFly(overlayStage, gameState.getTotalAmount(), (int) getInstance().getX() + 800, (int) getInstance().getY() + 700, 0, 50, 6, gameState.getPrice());
                    GameConfig.roomDetails.balance = gameState.getLastScore();
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                }
                // rankName must hold at least four "#"-separated fields, with the first three being
                // integer faces. Otherwise split indexing or parseInt throws before the countdown
                // is set.
                dice = gameState.getRankName().split("#", 4);
                // Field 3 of the dice string is shown as the points total, and fields 0 to 2 set
                // the three dice faces.
                resultLabel.setText(dice[3] + " điểm");
                resultLabel.addAction(Actions.alpha(1, 0.2f));
                this.diceFaceTai.hideAll();
                this.diceFaceTai.setFace(Integer.parseInt(dice[0]));
                this.diceFaceXiu.hideAll();
                this.diceFaceXiu.setFace(Integer.parseInt(dice[1]));
                this.diceFaceThird.hideAll();
                this.diceFaceThird.setFace(Integer.parseInt(dice[2]));
                this.pendingUpdate = true;
                if (flag == 1) {
                    totalSeconds = gameState.getLevel();
                } else {
                    totalSeconds = gameState.getLevel() - (int) (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - gameState.getUpdateTime());
                }
                // The result phase lasts half of totalSeconds; for example, 20 gives 10.
                // updateCountdown then moves on to STATE_CHOVANMOI.
                countdown = this.totalSeconds / 2;
                BaseGameScreen.currentState = GameState.STATE_TRAKETQUA;
                break;
        }
    }

    /**
     * A negative value is shown as its absolute value with move set to false; for example, -10,000
     * is shown as 10,000. The indicator starts 50 px left of and 30 px below the given point. It
     * fades in over 1 s, waits 0.5 s, then fades out while it moves by (x, y) over 2 s.
     */
    public void showMoneyFly(Stage stage, long value, int startPositionX, int startPositionY, int x, int y, int type, int taiXiu) {
        boolean move = true;
        if (value < 0) {
            value = -value;
            move = false;
        }

        ScoreDisplay moneyIndicator = new ScoreDisplay(value, type, taiXiu, move, startPositionX - 50, startPositionY - 30);
        moneyIndicator.addAction(Actions.sequence(Actions.alpha(1, 1.0f),
                Actions.delay(0.5f),
                Actions.parallel(Actions.alpha(0, 1),
                        Actions.moveBy(x, y, 2, Interpolation.swingIn))));
        stage.addActor(moneyIndicator);
    }

    /**
     * Null or empty messages show nothing. The toast is centred across the design width at the
     * given y. It starts at 75% of its height, bounces back to full height over 0.2 s, stays for 3
     * s and then removes itself from the overlay stage.
     */
    public void showMessage(String message, int duration, int yPosition, boolean smallHeight) {
        if (message != null && !message.equals("")) {
            Toast splash = new Toast(message);
            splash.setOrigin(Align.center);
            splash.setPosition(AppConfig.designWidth / 2.0f - splash.getWidth() / 2.0f, yPosition);
            splash.addAction(Actions.sequence(
                    Actions.sizeTo(splash.getWidth(), splash.getHeight() * 0.75f),
                    Actions.sizeTo(splash.getWidth(), splash.getHeight(), 0.2f, Interpolation.bounceOut),
                    Actions.delay(3),
                    Actions.removeActor()
            ));
            overlayStage.addActor(splash);
        }
    }

    public void openInput(TextField field) {
        inputHelper.showKeyboard(true, true, field, 1, 30);
    }

    /**
     * Asks the server for the details of the history entry at the given index. The match number
     * comes from getHistoryValue, so an index outside the list sends 0.
     */
    public void sendBet(int history) {
        NetworkSender.send(RequestFactory.buildBetDetail(9, 0, 0, 1, getHistoryValue(history, historyList), 0));
    }


    /**
     * Returns the match number of the entry whose index equals history, or 0 when no entry
     * matches, such as for a negative index or one past the end. For example, history 2 gives the
     * third entry's match number.
     */
    public long getHistoryValue(int history, Vector<HistoryEntry> histArray) {
        long hist = 0;
        for (HistoryEntry betItem : histArray) {
            hist = (histArray.indexOf(betItem) == history) ? betItem.matchNum : hist;
        }
        return hist;
    }

    /**
     * The panel is matched by identity against each of the three popup singletons. Showing slides
     * it to (0, 0) over 0.3 s with swingOut, starting from wherever the caller placed it, and
     * brings it to the front. Hiding calls that popup's own close or destroy method.
     */
    public void toggleOverlay(boolean visible, Actor panel) {
        Interpolation.SwingOut sw = Interpolation.swingOut;

        if (panel == LeaderboardPopup.getInstance()) {
            if (visible) {
                LeaderboardPopup.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, sw));
                LeaderboardPopup.getInstance().toFront();
            } else {
                LeaderboardPopup.close();
            }
        }

        if (panel == RankingPanel.getInstance()) {
            if (visible) {
                RankingPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, sw));
                RankingPanel.getInstance().toFront();
            } else {
                RankingPanel.destroy();
            }
        }

        if (panel == TaiXiuHistoryPanel.getInstance()) {
            if (visible) {
                TaiXiuHistoryPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, sw));
                TaiXiuHistoryPanel.getInstance().toFront();
            } else {
                TaiXiuHistoryPanel.close();
            }
        }
    }

    /**
     * Places the ranking panel off-screen at x -2000, adds it to the overlay, starts it sliding in
     * and then fills it with the given data.
     */
    public void applyHistory(Vector<MinigamePlayer> rankings) {
        RankingPanel.getInstance().setPosition(-2000, 0);
        overlayStage.addActor(RankingPanel.getInstance());
        toggleOverlay(true, RankingPanel.getInstance());
        RankingPanel.getInstance().setHistory(rankings);
    }

    /**
     * Does the same for the leaderboard popup: places it off-screen at x -2000, adds it to the
     * overlay, slides it in and fills it with the rankings.
     */
    public void applyStatistics(Vector<MinigamePlayer> rankings) {
        LeaderboardPopup.getInstance().setPosition(-2000, 0);
        overlayStage.addActor(LeaderboardPopup.getInstance());
        toggleOverlay(true, LeaderboardPopup.getInstance());
        LeaderboardPopup.getInstance().setRankings(rankings);
    }

    /**
     * The history panel is added and slid in only while its open flag is false. The flag is set
     * here, so later calls only refresh the panel's contents with the current round, the history
     * list and the response.
     */
    public void applyRanking(TaixiuMiniResponse taixiuMiniResponse) {
        if (!TaiXiuHistoryPanel.open) {
            TaiXiuHistoryPanel.getInstance().setPosition(-2000, 0);
            overlayStage.addActor(TaiXiuHistoryPanel.getInstance());
            TaiXiuHistoryPanel.open = true;
            toggleOverlay(true, TaiXiuHistoryPanel.getInstance());
        }

        TaiXiuHistoryPanel.getInstance().showSession(currentRound, historyList);
        TaiXiuHistoryPanel.getInstance().setData(taixiuMiniResponse);
    }

    public Label getTaiBetLabel() {
        return this.taiBetLabel;
    }

    public Label getXiuBetLabel() {
        return this.xiuBetLabel;
    }

    public Label getTaiPotLabel() {
        return this.taiPotLabel;
    }

    public Label getXiuPotLabel() {
        return this.xiuPotLabel;
    }

    public long getTaiBet() {
        return this.taiBet;
    }

    /**
     * Each setter stores its value and writes it to the matching label, formatted by
     * GameUtils.formatWithDots, so the field and the label never drift apart.
     */
    public void setTaiBet(long taiBet) {
        this.taiBet = taiBet;
        getTaiBetLabel().setText(GameUtils.formatWithDots(getTaiBet()));
    }

    public long getXiuBet() {
        return this.xiuBet;
    }

    public void setXiuBet(long xiuBet) {
        this.xiuBet = xiuBet;
        getXiuBetLabel().setText(GameUtils.formatWithDots(getXiuBet()));
    }

    public long getTaiPot() {
        return this.taiPot;
    }

    public void setTaiPot(long taiPot) {
        this.taiPot = taiPot;
        getTaiPotLabel().setText(GameUtils.formatWithDots(getTaiPot()));
    }

    public long getXiuPot() {
        return this.xiuPot;
    }

    public void setXiuPot(long xiuPot) {
        this.xiuPot = xiuPot;
        getXiuPotLabel().setText(GameUtils.formatWithDots(getXiuPot()));
    }

    /**
     * The removal is queued as an action, so it happens on the dialog's next act, while the
     * reference is cleared at once. The next getInstance call therefore builds a new dialog with a
     * new layout.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }
}
