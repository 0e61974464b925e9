/*
 * Builds and runs the dragon slot screen as a single scene2d Group that getInstance creates lazily
 * and lays out once. handleResponse routes server or local responses by action code: 7, 8 and 12
 * fill history or top-winner panels, 0 refreshes room data, and any other code is a spin result,
 * either the player's own or another player's announcement. An own successful spin is stored in
 * currentResult, the reels stop on its view and startRound disables input; finishRound later pays
 * it out. act() runs a small state machine: STATE_SHOWFREEGAME re-enables input and moves to
 * STATE_AUTOROTATE, which sends the next auto spin to the server or resolves it locally with
 * DiceGame in free play. Balance is shared through GameConfig.roomDetails, and attachStage must
 * supply the stage before any popup, toast or effect is shown.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.response.DragonResponse;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.NumberBadge;
import callavo.gamedoithuong.online.ui.PulseImage;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.toast.Toast;

import java.util.ArrayList;
import java.util.Random;

public class DragonScene extends Group {

    public static DragonSettings sharedEffects = new DragonSettings();
    /**
     * Singleton slot; resetRound and disposeInstance set it back to null so the next getInstance
     * builds a fresh scene.
     */
    private static DragonScene instance = null;
    public static boolean isActive = false;
    private Label balanceLabel;
    /**
     * Set by handleResponse for the player's own spin with response code 1, consumed and cleared
     * by finishRound so each result is paid only once.
     */
    private SpinResult currentResult;
    private Label totalWinLabel;
    private Image dragonTitle, playTitle;
    Table winTable, bigWinTable;
    private NumberBadge multiplierBadge;
    float startX, startY;
    ImagePairGroup timeTab,  questionTab, cupTab;
    private Image blackOverlay;
    /**
     * Set to true by handleResponse when the own spin reports a win amount above zero.
     */
    private boolean busy;
    private ReelGroup board;
    ImageButton toggleButton;
    Stage stage;
    /**
     * Timestamp in seconds from ElapsedTimer.nowSeconds(); act compares against it to wait before
     * paying a shown result.
     */
    private long resultTime;
    /**
     * Selects the branch act() runs each frame; handleResponse, finishRound and act itself change
     * it.
     */
    public GameState state = GameState.STATE_DONOTHING;
    /**
     * In STATE_SHOWRESULT act calls finishRound only while this is true, then clears it;
     * resetRound also clears it.
     */
    public boolean showingResult = false;

    /**
     * Only attaches drag handling and starts the balance refresh clock; getInstance must call
     * buildLayout afterwards, because every UI field is still null here.
     */
    private DragonScene() {
            addListener(new DragMoveListener(this));
        // Starting the clock here means the first balance label refresh in act happens more than 2
        // seconds after construction.
        lastUpdateTime = ElapsedTimer.nowSeconds();
    }

    /**
     * Construction and buildLayout happen together on first use, so any caller gets a scene whose
     * widgets exist.
     */
    public static DragonScene getInstance() {
        if (instance == null) {
            instance = new DragonScene();
            instance.buildLayout();
        }
        return instance;
    }
       /**
        * When true, auto spins are resolved locally through DiceGame instead of a server request,
        * and finishRound and handleResponse leave the stored balance alone.
        */
       public boolean isFreeGame = false;
    SpinButton betPanel = new SpinButton();
    JackpotDisplay playerPanel = new JackpotDisplay();
    BetPanel historyPanel = new BetPanel();
    AutoSpinButton timerPanel = new AutoSpinButton();
 
    /**
     * Real money reported by the server with the own spin response; finishRound writes it into the
     * stored balance once the win is shown.
     */
    private long pendingWin = 0;
    WinLineBoard betManager = new WinLineBoard();
    /**
     * Running win total shown in totalWinLabel; addWin(0) resets it.
     */
    private long totalWin = 0;
    public boolean bigWin = false;
    /**
     * Set by finishRound as soon as any win line is queued.
     */
    public boolean payoutApplied = false;
    private long lastUpdateTime;

    /**
     * Order matters: buildButtons must run first because setTitleVisible reads toggleButton and
     * the last step raises blackOverlay; addPanels runs after board is created so the reels are
     * added.
     */
    public void buildLayout() {
        Image shadow = new Image(Assets.instance.skin.getDrawable("mini/db-shadow-bg"));
        // Scaled up eight times to act as a large backdrop shadow; touch is disabled so it never
        // swallows clicks meant for widgets drawn over it.
        shadow.setScale(8.0f);
        shadow.setTouchable(Touchable.disabled);
        shadow.setPosition(350, -80);
        
        addActor(shadow);
        Image bg = new Image(Assets.getPatchDrawable("tranferent"));
        bg.setWidth(1030);
        bg.setHeight(1000);
        bg.setPosition(490, 0);
        addActor(bg);
      
        Image menaRong = Assets.getImage("dragon/bamboo-right");
        menaRong.setPosition(1405, 293);
        addActor(menaRong);
        
        menaRong = Assets.getImage("dragon/bamboo_left");
        menaRong.setPosition(387, 210);
        addActor(menaRong);

        buildButtons();
        dragonTitle = Assets.getImage("dragon/dragon_title_50");
       dragonTitle.setScale(2);
        dragonTitle.setPosition(580 , 860);
        
        playTitle = Assets.getImage("dragon/db-choithu-dragon");
       playTitle.setScale(2);
        playTitle.setPosition(660, 860);
        
        // Title choice follows the toggle's checked state, so the title matches the toggle from
        // the first frame.
        setTitleVisible(toggleButton.isChecked());
        
 
        Image frame = Assets.getImage("dragon/frame");
        frame.setTouchable(Touchable.disabled);
       frame.setHeight(785);
        frame.setWidth(946); 
        // Centres the 946-wide frame horizontally on the design width; touch is disabled so clicks
        // pass to the reels beneath.
        frame.setPosition(AppConfig.designWidth/2 - frame.getWidth()/2, 180);
        addActor(dragonTitle);
        addActor(playTitle);
        addActor(frame);
        
 
        betPanel.setPosition(824, 115);
        betPanel.addListener(new SpinClickListener(this));

        board = new ReelGroup();
        board.setPosition(330 , 220);

        playerPanel.setPosition(775, 790);

        historyPanel.setPosition(680, 22);

        timerPanel.setPosition(1255, 118);

        // Starts with the stored room balance; act refreshes it later and handleResponse and
        // finishRound overwrite it around spins.
        balanceLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.balance), Assets.instance.skin, "avobold-font", Color.GOLDENROD);
        balanceLabel.setWidth(210);
        balanceLabel.setHeight(30);
        balanceLabel.setFontScale(0.7f);

        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(1160, 194);
        addActor(balanceLabel);

        // Adds the jackpot display, line board, reels, spin button, bet panel and auto-spin button
        // in that draw order.
        addPanels();

        betManager.setPosition(26, 50); 
        // The toggle is added after blackOverlay, which buildButtons already added, so without the
        // toFront call below it would draw above the overlay meant to cover it.
        addActor(toggleButton);

        totalWinLabel = new Label("0", Assets.instance.skin, "avobold-font", Color.GOLDENROD); 
        totalWinLabel.setFontScale(0.8f);
        totalWinLabel.setWidth(180);
        totalWinLabel.setHeight(30);
        totalWinLabel.setAlignment(Align.center);
        totalWinLabel.setPosition(625, 194);
        addActor(totalWinLabel);
        // Added after the panels, so this transparent patch sits above them in draw order over its
        // 830x600 area.
        Image tranferent = Assets.getPatchImage("tranferent");
        tranferent.setWidth(830);
        tranferent.setHeight(600);
        tranferent.setPosition(540, 240);
        addActor(tranferent);

        // Lifts the overlay over the toggle button added later, so the half-transparent cover
        // hides the toggle while input is disabled.
        blackOverlay.toFront();
        playerPanel.addListener(new ShowBonusClickListener(this));
    }

    /**
     * Exactly one title is visible: a checked toggle shows playTitle, an unchecked one shows
     * dragonTitle.
     */
    public void setTitleVisible(boolean visible) {
        if (visible) {
            dragonTitle.setVisible(false);
            playTitle.setVisible(true);

        } else {
            dragonTitle.setVisible(true);
            playTitle.setVisible(false);
        }
    }
    /**
     * Creates the toggle with its inactive and active drawables, the line-number and bet-money
     * images, the side tabs, the close button and the input-blocking overlay.
     */
    private void buildButtons() {       //khoi tao cac button
        toggleButton = ImageFactory.createStatefulButton("dragon/test-inacitve", "dragon/test-inacitve", "dragon/test-acitve");
        toggleButton.addListener(new AutoSpinToggleListener(this));


        Image lineNumber = Assets.getImage("dragon/line-number");
        lineNumber.setPosition(520, 120);
        addActor(lineNumber);
        // Tapping the line-number image goes to ResetClickListener with this scene.
        lineNumber.addListener(new ResetClickListener(this));
        Image betMoney = Assets.getImage("dragon/bet-money");
        betMoney.setPosition(668, 120);
        addActor(betMoney);
        toggleButton.setPosition(1120, 110);
        cupTab = new ImagePairGroup("db-tx-left-tab", "db-tx-cup", 3f);
        cupTab.addListener(new PopupBClickListener(this));


        timeTab = new ImagePairGroup("db-tx-left-tab", "db-tx-time", 10f);
        timeTab.addListener(new PopupAClickListener(this));

        questionTab = new ImagePairGroup("db-tx-left-tab", "db-tx-question", 10f);
        questionTab.addListener(new PanelButtonClickListener(this));
        Image closeImage = ImageFactory.createImage("dragon/close");
        closeImage.setScale(1.38f);
        closeImage.addListener(new ExitClickListener(this));
        closeImage.setPosition(1405, 810);

        cupTab.setPosition(1350, 650);

        timeTab.setPosition(1350, 600);
                questionTab.setPosition(1350, 500);


        addActor(timeTab);
        addActor(questionTab);

        addActor(closeImage);

        // Sized 130x70 and placed at 1120,110, the same spot as toggleButton, so showing it
        // darkens exactly the toggle area.
        blackOverlay = Assets.getPatchImage("blackbg");
        blackOverlay.setWidth(130);
        blackOverlay.setHeight(70);
        blackOverlay.getColor().a = 0.5f;
        blackOverlay.setPosition(1120, 110);

        addActor(blackOverlay);
        // Hidden until setInteractive(false) shows it.
        blackOverlay.setVisible(false);
    }

    /**
     * Clears any pending auto spin and the bet, shuffles the reels to a random board, then runs
     * finishRound before currentResult is cleared, so a result still waiting is paid out rather
     * than dropped.
     */
    protected void resetRound() {
         
        timerPanel.setAutoSpinPending(false);
        this.historyPanel.resetBet();

        int[][] cells = createBoard();
        board.startSpin(cells);
        finishRound();

        showingResult = false;
        currentResult = null;
        // Dropping the singleton makes the next getInstance build a new scene; System.gc only asks
        // the VM to collect.
        instance = null;
        System.gc();
    }

    /**
     * Marks when the spin result arrived, stops the line board's current display and locks input
     * until the round finishes.
     */
    public void startRound() {
        resultTime = ElapsedTimer.nowSeconds();
        betManager.stop();
        setInteractive(false);
    }

    /**
     * The stored stage is where toasts, score floats, win effects and popups are added, so this
     * must be called before any of them; input is then enabled.
     */
    public void attachStage(Stage stage) {
        this.stage = stage;

        try {
            setInteractive(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draw order follows add order, so later panels such as timerPanel draw over earlier ones such
     * as the jackpot display.
     */
    public void addPanels() {
        this.addActor(playerPanel);        //jackpot display
        this.addActor(betManager);
        this.addActor(board);
        this.addActor(betPanel);
        this.addActor(historyPanel);
        this.addActor(timerPanel);

    }

    /**
     * A negative amount is turned positive with show_minus false, so -500 displays 500 without the
     * minus flag; zero or positive keeps show_minus true. The float fades in over 1 s, holds 0.5
     * s, then fades over 1 s while moving by degree,speed over 2 s, and is removed after about 3.5
     * s. It is added to the field stage set by attachStage.
     */
    public void showWinEffect(Stage stage, long coins, int x, int y, int degree, int speed, int parallax_x, int parallax_y) {
        boolean show_minus = true;
        if (coins < 0) {
            coins = -coins;
            show_minus = false;
        }

         // The display starts 200 units right of x; finishRound passes getX()+540, so it appears
         // at getX()+740.
         ScoreDisplay t = new ScoreDisplay(coins, parallax_x, parallax_y, show_minus,x+200,y);

        t.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(0.5f), Actions.parallel(Actions.alpha(0, 1), Actions.moveBy(degree, speed, 2, Interpolation.swingIn)),
                Actions.removeActor()));
        this.stage.addActor(t);
    }

    /**
     * Null or empty messages show nothing. The toast is centred horizontally at y = speed, snaps
     * to 75% height, bounces back to full size in 0.2 s, stays 3 s and is removed.
     */
    public void showMessage(String msg, int degree, int speed, boolean fadeout) {
        if (msg != null && !msg.equals("")) {
            Toast n = new Toast(msg);
            n.setOrigin(Align.center);
            n.setPosition(AppConfig.designWidth / 2 - n.getWidth() / 2, speed);
            n.addAction(Actions.sequence(Actions.sizeTo(n.getWidth(), n.getHeight() * 0.75f), Actions.sizeTo(n.getWidth(), n.getHeight(), 0.2f,
                    Interpolation.bounceOut), Actions.delay(3), Actions.removeActor()));
            stage.addActor(n);
        }

    }
 
    @Override
    public void act(float dt) {
        // super.act runs first so queued actions such as removals and banner timers advance before
        // the state logic.
        super.act(dt);

        switch (state) {
            case STATE_SHOWRESULT: {

                if (showingResult) {
                    long now = ElapsedTimer.secondsSince(resultTime);
                    // The result stays on screen until more than one whole second has passed since
                    // startRound stamped resultTime.
                    if (now > 1) {

                        finishRound();
                        showingResult = false;

                    }
                }
            }
            break;

            // Lasts a single frame: it re-stamps resultTime, unlocks input unless an auto spin is
            // queued (keeping the controls locked between automatic spins), then moves on to
            // STATE_AUTOROTATE.
            case STATE_SHOWFREEGAME: {
                resultTime = ElapsedTimer.nowSeconds();
                if (!timerPanel.getAutoSpinPending()) {
                    setInteractive(true);
                }
                state = GameState.STATE_AUTOROTATE;

            }
            break;

            // Runs once per round: it fires a queued auto spin and always falls back to
            // STATE_DONOTHING, so the next spin waits for a response to move the state again.
            case STATE_AUTOROTATE: {   //che do autoquay
                if (!isFreeGame) {   //neu choi that
                    if (timerPanel.getAutoSpinPending()) {
                        // Real play sends the current bet selection and the selected line ids to
                        // the server and zeroes the win total for the new spin.
                        NetworkSender.send(RequestFactory.buildRoomDetailThree(historyPanel.getBetSelection(), 1, 0, betManager.getSelectedIds()));
                        addWin(0);
                        resultTime = ElapsedTimer.nowSeconds();
                    }
                } else {// tu quay truc tiep khong cân gửi len server
                    // Free play skips the network: DiceGame produces a response from the selected
                    // lines and handleResponse treats it like a server reply, so the same result
                    // path is used.
                    if (timerPanel.getAutoSpinPending()) {
                        betManager.stop();

                        DiceGame dice = new DiceGame();
                        DragonResponse data = dice.spin(betManager.getSelectedIds());

                        addWin(0);
                        handleResponse(data);
                    }
                }

                state = GameState.STATE_DONOTHING;

            }
            break;

            default:
                break;
        }

        // Refreshes the balance label from GameConfig.roomDetails.balance once more than 2 seconds
        // have passed since lastUpdateTime.
        long now = ElapsedTimer.secondsSince(lastUpdateTime);
        if (now > 2) {
            balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
            lastUpdateTime = now;
        }
    }

    /**
     * Pays out currentResult once: it queues win lines, picks the effect for the outcome, and adds
     * money. With no result it only re-enables input and moves to STATE_SHOWFREEGAME.
     */
    public void finishRound() {

        if (currentResult != null) {

            // The win-lines field is parsed into line numbers; null means no line won, and each
            // number is queued on the line board with the final reel view.
            int[] pots = GameUtils.parseIntArray(currentResult.getWinLines());
            if (pots != null) {

                for (int i = 0; i < pots.length; i++) {
                    int num = pots[i];// so
                    payoutApplied = true;
                    betManager.queueLine(num, currentResult.getView());
                }
            }

            // A jackpot value of -1 plays the jackpot overlay, sets the jackpot display to the new
            // amount and turns auto spin off and clears its pending flag, so auto play stops on a
            // jackpot. This branch leaves state unchanged.
            if (currentResult.getWinJackpot() == -1) {  //trung hu
                showWinEffects();   //overlay-nohu
                playerPanel.setTarget(currentResult.getJackpot());
                playerPanel.setValue(currentResult.getJackpot());
                DragonScene.getInstance().getTimerPanel().setAutoSpinOn(false);
                DragonScene.getInstance().getTimerPanel().setAutoSpinPending(false);
            } else if (currentResult.getMoney() >= (betManager.getMoney() * 3)) { //bigwin
                bigWin = true;

                showBigWin();

            } else { //nếu win normal thì ko hiển thị effect
                // An ordinary result skips effects and goes straight to STATE_SHOWFREEGAME, which
                // unlocks input on the next frame.
                DragonScene.getInstance().state = GameState.STATE_SHOWFREEGAME;
            }

            if (currentResult.getMessage() != null && currentResult.getMessage().length() > 0) {
                showMessage(currentResult.getMessage(), 500, 500, true);
            }

            // Only a positive payout changes money; in real play the server amount saved as
            // pendingWin becomes the stored balance, and the label and player card follow it.
            if (currentResult.getMoney() > 0) {
                if (!isFreeGame) {//gamechoithat thi chay chay tang
                    GameConfig.roomDetails.balance = pendingWin;
                    balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                }
                // The payout is added to the running total and floated as a score effect over the
                // reels.
                addWin(currentResult.getMoney());
                showWinEffect(stage, currentResult.getMoney(), (int) getX() + 540, (int) getY() + 300, 0, 50, 1, 1);
            }
            currentResult = null;
        } else {
            // With no result to pay, only input is unlocked and the state moves on, so a failed or
            // empty spin still returns control to the player.
            setInteractive(true);  //set interactive cho spin
            DragonScene.getInstance().state = GameState.STATE_SHOWFREEGAME;

        }

    }

    /**
     * Enables or disables the auto-spin toggle, spin button and bet buttons together; the overlay
     * is shown exactly when input is disabled, and the spin image flip flag follows the enabled
     * state.
     */
    public void setInteractive(boolean enabled) {
        Touchable f = Touchable.enabled;
        if (!enabled) {
            f = Touchable.disabled;
        }

        toggleButton.setTouchable(f);  //switch auto spin

        if (enabled) {
            blackOverlay.setVisible(false);  //ko show
        } else {
            blackOverlay.setVisible(true);  //ẩn hiện overlay
        }

        betPanel.getSpinImage().setImagesFlipped(enabled);  //spinbutton
        betPanel.setTouchable(f);
        historyPanel.setButtonsEnabled(enabled); //thiet lap cho cac betting base

    }

    /**
     * Any exception is printed and swallowed, so a malformed response can stop partway after some
     * widgets have already been updated.
     */
    public void handleResponse(DragonResponse res) {
        try {
            if (res.getAction() == 7) {
                showDragonHistory(res);
            } else if (res.getAction() == 8) {
                showSessionHistory(res);
            } else if (res.getAction() == 12) {
                showTopWinners(res);
            } else if (res.getAction() == 0) {
                playerPanel.setTarget(res.getJackpot());//set so hu hien thi ngoai sanh
                playerPanel.setValue(res.getJackpot());//set so hu hien thi ngoai sanh
                historyPanel.setLowText(res.getText1());
                historyPanel.setMidText(res.getText2());
                historyPanel.setHighText(res.getText3());
                historyPanel.refreshLabels();
                // When the server's bet level differs from the selected one and the reels are
                // idle, the reels spin to a random board.
                if (res.getBetMoney() != historyPanel.getBetSelection() && !board.getSpinning()) {
                    int[][] cells = createBoard();
                    board.startSpin(cells);
                }
                betManager.refresh();//thay doi tien cuoc cac hũ  khi dung sendroomreq
                showMessage(res.getMessage(), 0, 770, true);
                getInstance().getTimerPanel().setAutoSpinOn(false);
                getInstance().getTimerPanel().setAutoSpinPending(false);
                // A non-empty event text adds a banner at 400,775.
                if (res.getEvent() != null && !res.getEvent().equals("")) {
                    DragonBanner b = new DragonBanner(res.getEvent());
                    b.setPosition(400, 775);
                    this.addActor(b);
  
                }

                // Any existing badge's removal is queued first; a multiplier above 1 then puts a
                // fresh badge at 825,825 showing the multiplier and its time, with touch disabled.
                if (multiplierBadge != null) {
                    multiplierBadge.addAction(Actions.removeActor());
                }

                if (res.getMultiply() > 1) {
                    if (multiplierBadge == null) {

                        if (res.getMultiply() > 1) {
                            multiplierBadge = new NumberBadge(res.getMultiply(), res.getTime());
                            multiplierBadge.setPosition(825, 825);
                            multiplierBadge.setTouchable(Touchable.disabled);
                            this.addActor(multiplierBadge);
                        }

                    } else {
                        multiplierBadge.addAction(Actions.removeActor());
                        multiplierBadge = null;

                        if (res.getMultiply() > 1) {
                            multiplierBadge = new NumberBadge(res.getMultiply(), res.getTime());
                            multiplierBadge.setPosition(825, 825);
                            multiplierBadge.setTouchable(Touchable.disabled);
                            this.addActor(multiplierBadge);
                        }

                    }

                }

            } else {
                // A response with the player's own user id is a spin reply: the spin button is
                // pressed and the state becomes STATE_ROTATE.
                if (res.getUid() == GameConfig.roomDetails.userId) { //neu day la thong diep của nguoi dat cuoc
                    betPanel.press();

                    state = GameState.STATE_ROTATE;
                    // In real play the label and player card show balance minus bet right away,
                    // while the stored balance is unchanged; with 10,000 and a 1,000 bet both show
                    // 9,000, and the server amount waits in pendingWin until finishRound.
                    if (!isFreeGame) {//che do game choi that thi cap nhat so du
                        pendingWin = res.getRealMoney();
                        balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance - betManager.getMoney()));
                        GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance - betManager.getMoney());
                    }

                    // Response code 1 means a result arrived: the reels stop on its view, input is
                    // locked by startRound, and busy follows whether the win amount is above zero.
                    // Any other code pays out what is pending through finishRound and shows the
                    // server message.
                    if (res.getResponseCode() == 1) {    //ket qua quay tra ve
                        currentResult = res.getDragonResult();
                          MusicManager.INSTANCE.playSoundForEvent(141);   //sound quay

                        board.stopWith(currentResult.getView());
                        startRound();
                        setBusy(res.getWinMoney() > 0);
                    } else {
                        finishRound();
                        showMessage(res.getMessage(), 500, 0, true);
                    }

                    playerPanel.setTarget(res.getJackpot());//set so hu hien thi ngoai sanh

                } else {
                    // Another player's result: a jackpot (-1) or a result type above 1 shows a
                    // 3-second banner with that user name and activates the jackpot panel's chat
                    // bubble.
                    if (res.getDragonResult().getWinJackpot() == -1) {
                        BigWinBanner show = new BigWinBanner(res.getUsername(), -1);
                        show.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
                        show.setPosition(900, 800);
                        this.addActor(show);
                        playerPanel.getChatBubble().setActive(true, 1);
                    } else if (res.getDragonResult().getType() > 1) {
                         BigWinBanner show = new BigWinBanner(res.getUsername(), 1);
                        show.addAction(Actions.sequence(Actions.delay(3.0f), Actions.removeActor()));
                        show.setPosition(900, 800);
                        this.addActor(show);
                        playerPanel.getChatBubble().setActive(true, 1);
                    }

                    //neu la thong diep từ server gửi đến
                    if (res.getBetMoney() == historyPanel.getBetSelection()) {
                        playerPanel.setTarget(res.getJackpot());//set so hu hien thi ngoai sanh
                        if (multiplierBadge != null) {
                            multiplierBadge.addAction(Actions.removeActor());
                        }

                        if (res.getMultiply() > 1) {
                            if (multiplierBadge == null) {

                                if (res.getMultiply() > 1) {
                                    multiplierBadge = new NumberBadge(res.getMultiply(), res.getTime());
                                    multiplierBadge.setTouchable(Touchable.disabled);
                                    multiplierBadge.setPosition(825, 825);
                                    this.addActor(multiplierBadge);
                                }

                            } else {
                                multiplierBadge.addAction(Actions.removeActor());
                                multiplierBadge = null;

                                if (res.getMultiply() > 1) {
                                    multiplierBadge = new NumberBadge(res.getMultiply(), res.getTime());
                                    multiplierBadge.setPosition(825, 825);
                                    multiplierBadge.setTouchable(Touchable.disabled);
                                    this.addActor(multiplierBadge);
                                }

                            }

                        }

                    }

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public AutoSpinButton getTimerPanel() {
        return timerPanel;
    }

    public BetPanel getHistoryPanel() {
        return historyPanel;
    }

    /**
     * Builds a 3x3 board column by column from the non-zero values of randomDice. With values
     * 0,3,5,0,1,4 the first column becomes 3,5,1 top to bottom and the next column starts with 4.
     * The loop stops once nine cells are filled; if fewer than nine non-zero values appear, the
     * remaining cells stay 0.
     */
    public int[][] createBoard() {
        int row_size = 3;
        int col_size = 3;
        int[][] copy = new int[row_size][col_size];

        ArrayList<Integer> ran = randomDice();		//hàm random
        int col = 0;
        int row = 0;
        // fills each column top to bottom with the non-zero values, stops when the board is full
        for (int i = 0; i < ran.size(); i++) {
            if (ran.get(i) != 0) {
                copy[row][col] = ran.get(i);		//gán mỗi phần tử khác 0 trong mảng arraylist
                row++;
                if (row == row_size) {
                    col++;
                    row = 0;
                }
                if (col > col_size - 1) {
                    break;
                }
            }
        }
        return copy;
    }

    /**
     * Returns 21 independent values from 0 to 5, using a new Random each call; zeros are later
     * skipped by createBoard.
     */
    public ArrayList<Integer> randomDice() {
        ArrayList<Integer> ran = new ArrayList<Integer>();			//sử dụng arraylist
        Random randomno = new Random();
        
        for (int i = 0; i < 21; i++) {
            ran.add(randomno.nextInt(6));		//random 21 số trong 0 -> 5 cho vào arraylist
        }
        return ran;
    }

    /**
     * Adds the DragonTablePanel singleton to the stage and raises it over everything else.
     */
    public void showOverlay() {
        DragonTablePanel panel = DragonTablePanel.getInstance();
        stage.addActor(panel);
        panel.toFront();
    }

    public WinLineBoard getBetManager() {
        return betManager;
    }

    /**
     * Zero resets the total and label to 0; other amounts accumulate, so addWin(0), addWin(2000),
     * addWin(500) displays 2,500 formatted with dots.
     */
    public void addWin(long coins) {
        if (coins == 0) {
            totalWin = 0;
            totalWinLabel.setText("0");
        } else {
            totalWin += coins;
            totalWinLabel.setText(GameUtils.formatWithDots(totalWin));
        }
    }

    /**
     * Two light circles at the same spot rotate in opposite directions, by 10000 degrees over 150
     * s, pulse alpha between 0.7 and 1 each second, and fade out after 3 s. The pulsing image is
     * removed at 3.2 s, when the table runs FreeGameStateRunnable and then removes itself.
     */
    public void showBigWin() {  //animation cho bigwin
          MusicManager.INSTANCE.playSoundForEvent(142);  //sound bigwin
 
        bigWinTable = new Table();
        Image lightCircle = new Image(Assets.instance.skin, "mini/light_circle"); //light-circle
        lightCircle.setOrigin(Align.center);
        lightCircle.setScale(2.5f);
        lightCircle.setPosition(this.getX() + 770, this.getY() + 360);
        lightCircle.addAction(Actions.rotateTo(10000, 150));
        lightCircle.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1.0f, 0.5f))));
        lightCircle.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bigWinTable.addActor(lightCircle);
        lightCircle = new Image(Assets.instance.skin, "mini/light_circle"); //light-circle
        lightCircle.setOrigin(Align.center);
        lightCircle.setScale(2.5f);
        lightCircle.setPosition(this.getX() + 770, this.getY() + 360);
        lightCircle.addAction(Actions.rotateTo(-10000, 150));
        lightCircle.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1.0f, 0.5f))));
        lightCircle.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bigWinTable.addActor(lightCircle);


        PulseImage test = new PulseImage("dragon/db-bigwin-eff", 1.7f, 2.2f, 0.02f);
        test.setPulsing(true);
   
        test.setPosition(this.getX() + 800, this.getY() + 420);
        test.setOrigin(Align.center);
        test.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));     
        bigWinTable.addActor(test);
        

        stage.addActor(bigWinTable);
        bigWinTable.addAction(Actions.sequence(Actions.sequence(Actions.delay(3.2f), Actions.run(new FreeGameStateRunnable(this))), Actions.removeActor()));

    }

    /**
     * Jackpot overlay made of two touch-disabled backgrounds, one rotating pulsing circle and a
     * pulsing image; everything fades or is removed around 3.2 s, and unlike showBigWin no state
     * change is scheduled.
     */
    public void showWinEffects() {
        MusicManager.INSTANCE.playSoundForEvent(143);  //sound nohu


        winTable = new Table();
        Image bg = new Image(Assets.instance.skin.getDrawable("db-win-bg-effect"));
        bg.setScale(5.8f);
        bg.setPosition(this.getX() + 450, this.getY() + 40);
        bg.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bg.setTouchable(Touchable.disabled);
        winTable.addActor(bg);

        bg = new Image(Assets.instance.skin.getDrawable("db-phom-thang-bg1"));
        bg.setScale(2.35f);
        bg.setPosition(this.getX() + 610, this.getY() + 185);
        bg.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bg.setTouchable(Touchable.disabled);
        winTable.addActor(bg);
        
        Image lightCircle = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        lightCircle.setOrigin(Align.center);
        lightCircle.setScale(2.35f);
        lightCircle.setPosition(this.getX() + 770, this.getY() + 360);
        lightCircle.addAction(Actions.rotateTo(10000, 150));
        lightCircle.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1.0f, 0.5f))));
        lightCircle.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor())); 
        
       
        winTable.addActor(lightCircle);
          PulseImage test = new PulseImage("dragon/db-nohu-eff", 1.7f, 2.5f, 0.03f);
        test.setPulsing(true);
       
        test.setPosition(this.getX() + 850, this.getY() + 430);
        test.setOrigin(Align.center);
        test.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
     
        winTable.addActor(test);
 
     
        stage.addActor(winTable);
        winTable.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));

    }

    public ReelGroup getBoard() {
        return board;
    }

    /**
     * Loads the response history into the top-winners panel singleton and passes false to its
     * visibility setter; errors are printed and ignored.
     */
    private void showTopWinners(DragonResponse res) {
        try {
            TopWinnersPanel.getInstance().setWinners(res.getHistory());
            TopWinnersPanel.getInstance().setPanelVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the session history panel.
     */
    private void showSessionHistory(DragonResponse res) {
        try {
            SessionHistoryPanel.getInstance().setHistory(res.getHistory());
            SessionHistoryPanel.getInstance().setPanelVisible(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern for the dragon history panel, using setShown(false).
     */
    private void showDragonHistory(DragonResponse res) {
        try {
            DragonHistoryPanel.getInstance().setHistory(res.getHistory());
            DragonHistoryPanel.getInstance().setShown(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The guide starts at x -2000, off screen to the left, is added to the stage, then
     * animatePanel slides it to 0,0.
     */
    final void showHelpPanel() {   //bảng hướng dẫn
         try {

            DragonGuide.getInstance().setPosition(-2000, 0);

            stage.addActor(DragonGuide.getInstance());

            animatePanel(true, DragonGuide.getInstance());

        } catch (Exception ex) {

            ex.printStackTrace();

        }
    }

    /**
     * The panel argument only selects the type; each branch acts on that class's singleton.
     * Showing slides it to 0,0 in 0.3 s with swingOut and raises it; hiding queues removal, with a
     * gc request, or calls the class's static close.
     */
    public void animatePanel(boolean show, Actor panel) {  // hienj bang
        Interpolation.SwingOut o = Interpolation.swingOut;

        if (panel instanceof SessionHistoryPanel) {
            if (show) {
                SessionHistoryPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, o));
                SessionHistoryPanel.getInstance().toFront();
            } else {
                if (SessionHistoryPanel.getInstance() != null) {
                    SessionHistoryPanel.getInstance().addAction(Actions.removeActor());
                    System.gc();
                }
            }
        }
        if (panel instanceof TopWinnersPanel) { // bangtop phu hao
            if (show) {
                TopWinnersPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, o));
                TopWinnersPanel.getInstance().toFront();
            } else {
                if (TopWinnersPanel.getInstance() != null) {
                    TopWinnersPanel.getInstance().addAction(Actions.removeActor());
                    System.gc();
                }

            }
        }
        if (panel instanceof DragonHistoryPanel) {
            if (show) {
                DragonHistoryPanel.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, o));
                DragonHistoryPanel.getInstance().toFront();
            } else {
                DragonHistoryPanel.close();
            }
        }
        if (panel instanceof DragonGuide) {  // bang huong dan
            if (show) {
                DragonGuide.getInstance().addAction(Actions.moveTo(0, 0, 0.3f, o));
                DragonGuide.getInstance().toFront();
            } else {
                DragonGuide.close();
            }
        }
    }

    /**
     * Read by other classes; handleResponse sets it when the own spin wins money.
     */
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Queues removal from the parent, which happens when the scene next acts, and clears the
     * singleton so getInstance rebuilds a new scene.
     */
    public static void disposeInstance() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

}
