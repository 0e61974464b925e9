/*
 * A single shared scene2d group that lays out a slot-style mini game and drives each round through
 * a RotateState machine. Server replies, or locally built practice results, enter through
 * applyResponse. There, action 0 refreshes jackpot and bet labels, while a spin reply for this
 * user starts the reels, stores the result and locks the controls. act moves between states:
 * SHOWRESULT settles the round more than a second after beginRound, SHOWFREEGAME either continues
 * a bonus or unlocks and moves to AUTOROTATE, and AUTOROTATE requests the next spin when
 * auto-rotate is on. bindStage must be called before any popup or effect method, since they all
 * add to the stored stage.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.MusicManager;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.toast.Toast;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.NumberBadge;
import callavo.gamedoithuong.online.ui.PulseImage;
import callavo.gamedoithuong.online.ui.ScoreDisplay;

import java.util.ArrayList;
import java.util.Random;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class MiniGameView extends Group {

    /**
     * Set lazily by getInstance; reset and disposeInstance clear it, so the next getInstance
     * builds a fresh view.
     */
    private static MiniGameView instance = null;
    private ReelBoard gridView;
    private Stage stage;
    private BorderFrame board;
    private Label winLabel;
    public SpinWheel spinButton = new SpinWheel();
    private BetPanel jackpotBar = new BetPanel();
    private long totalWin = 0;
    private AutoRotatePanel freeSpinPanel = new AutoRotatePanel();
    private int freeSpins = 0;
    /**
     * Used as the big-win threshold in settleRound and subtracted from the shown balance while a
     * real spin is in flight.
     */
    long bet = 0;
    WinTracker winTracker = new WinTracker();

    /**
     * Static and shared; LightCircleEffect reads its paddingTop as the glow lifetime in act calls.
     */
    public static SpinLayoutConfig timing = new SpinLayoutConfig();

    /**
     * Seconds value used by act to refresh the balance label only after more than two seconds.
     */
    private long lastClockTime = ElapsedTimer.nowSeconds();
    private Table jackpotTable;
    private Table bigWinTable;
    private Label timeLabel;

    private long stateStartTime;

    /**
     * Written by applyResponse, settleRound, resumeRotation and act itself; act branches on it
     * every frame.
     */
    public RotateState state = RotateState.STATE_DONOTHING;
    /**
     * Gates the one-time settleRound call in STATE_SHOWRESULT and is cleared once that call has
     * run.
     */
    public boolean resultPending = false;
    /**
     * When true, spins are built locally with ResultBuilder and the room balance is never changed.
     */
    public boolean practiceMode = false;
    MiniGameScreen pager;
    private boolean paused;
    ImageButton playButton;

    private NumberBadge freeGameBadge;

    JackpotWidget progressPanel = new JackpotWidget();

    /**
     * Holds the server's new real balance from a spin reply until settleRound commits it for a
     * winning round.
     */
    private long pendingBalance = 0;
    public Image dimOverlay;
    Image logoImage;
    Image titleImage;
    /**
     * The result of this user's latest accepted spin; null means there is nothing to settle.
     */
    private FiveReelResult currentResult;

    private MiniGameView() {
    }

    /**
     * Lazy creation with no synchronisation, so it should be reached from the render thread only.
     */
    public static MiniGameView getInstance() {
        if (instance == null) {
            instance = new MiniGameView();
            instance.buildLayout();

        }
        return instance;
    }

    public void buildLayout() {
        board = new BorderFrame(true);
        board.setScale(2);
        board.setPosition(198, 159);

        // buildControls must run first, because playButton and dimOverlay are used further down
        // this method.
        buildControls();

        spinButton.setPosition(1640, 18);
        spinButton.addListener(new SpinClickListener2(this));

        gridView = new ReelBoard();
        gridView.setPosition(310, 220);

        progressPanel.setPosition(1199, 950);
        progressPanel.addListener(new FreeGameCloseListener(this));

        jackpotBar.setPosition(640, 10);
        freeSpinPanel.setPosition(1350, 48);

        Image coin = Assets.getImage("minigame/fm-balance");
        coin.setPosition(235, 950);

        Image currency = Assets.getImage("minigame/balance_coin");
        currency.setPosition(175, 940);

        // The label named timeLabel shows the player's balance, starting from the shared room
        // details.
        this.timeLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.balance), Assets.instance.skin, "avobold-font", new Color(0xF5C439FF));
        timeLabel.setWidth(238);
        timeLabel.setHeight(36);
        timeLabel.setFontScale(1f);
        timeLabel.setAlignment(Align.center);
        timeLabel.setPosition(275, 972);

        this.addActor(coin);
        this.addActor(timeLabel);

        // board is added first in addPanels, so the reels, panels and buttons added after it draw
        // on top of it.
        addPanels();

        winTracker.setPosition(0, 70);

        this.addActor(playButton);

        winLabel = new Label("", Assets.instance.skin, "avobold-font", new Color(0xffffffff));
        winLabel.setWidth(180);
        winLabel.setHeight(30);
        winLabel.setFontScale(1f);
        winLabel.setAlignment(Align.right);
        winLabel.setPosition(710, 180);
        this.addActor(winLabel);

        Image stick = Assets.getImage("minigame/caykiem");
        stick.setScale(2f);
        stick.setTouchable(Touchable.disabled);
        stick.setPosition(1510, 905);
        this.addActor(stick);

        Image totalWin = Assets.getImage("minigame/thang");
        totalWin.setPosition(615, 180);
        this.addActor(totalWin);

        Image betLabel = Assets.getImage("minigame/tong-dat");
        betLabel.setPosition(331, 177);
        this.addActor(betLabel);

        logoImage = Assets.getImage("minigame/logo");
        logoImage.setPosition(680, 884);
        this.addActor(logoImage);

        titleImage = Assets.getImage("minigame/choithu_title");
        titleImage.setPosition(680, 884);

        Image bird = Assets.getImage("minigame/bird");
        bird.setPosition(145, 132);
        this.addActor(bird);


        Image lineleft = Assets.getImage("minigame/line");
        lineleft.setPosition(316, 174);
        this.addActor(lineleft);

        Image linemid = Assets.getImage("minigame/line");
        linemid.setPosition(600, 174);
        this.addActor(linemid);

        Image lineright = Assets.getImage("minigame/line");
        lineright.setPosition(900, 174);
        this.addActor(lineright);

        // Added after gridView, so this patch draws over the reel area.
        Image transbg = Assets.getPatchImage("tranferent");

        transbg.setWidth(1410f);
        transbg.setHeight(703f);
        transbg.setPosition(255, 220);
        this.addActor(transbg);

        // Raising dimOverlay last keeps it above the play button it covers whenever controls are
        // locked.
        logoImage.toFront();
        dimOverlay.toFront();
    }

    private void buildControls() {
        playButton = ImageFactory.createStatefulButton("minigame/choi-thu", "minigame/choi-thu", "minigame/real-that");
        playButton.addListener(new FreeGameToggleListener(this));
        Image quayThuBtn = Assets.getImage("minigame/dong");
        quayThuBtn.addListener(new ReloadWheelListener(this));
        quayThuBtn.setPosition(404, 25);
        this.addActor(quayThuBtn);

        playButton.setPosition(199, 25);
        // Sized and placed exactly over playButton at half alpha; setControlsEnabled shows it
        // while controls are locked.
        dimOverlay = Assets.getPatchImage("blackbg");
        dimOverlay.setWidth(182);
        dimOverlay.setHeight(109);
        dimOverlay.getColor().a = 0.5f;
        dimOverlay.setPosition(199, 25);
        this.addActor(dimOverlay);
        dimOverlay.setVisible(false);
    }

    /**
     * Spins a random grid, settles whatever result is still stored, then drops the result and the
     * singleton, so the next getInstance rebuilds the whole layout.
     */
    public void reset() {
        freeSpinPanel.setVisible(false);
        jackpotBar.reset();
        int[][] grid = createGrid();
        gridView.spin(grid);
        settleRound();
        resultPending = false;
        currentResult = null;
        MiniGameView.instance = null;
        System.gc();
    }

    /**
     * Stamps the time that the STATE_SHOWRESULT wait counts from, clears the drawn win lines and
     * locks the controls for the spin.
     */
    public void beginRound() {
        stateStartTime = ElapsedTimer.nowSeconds();
        winTracker.clearWinLines();
        setControlsEnabled(false);
    }

    /**
     * Stores the stage used by showWinPopup, showMessage, showBigWin and showJackpotEffect; any
     * exception while unlocking the controls is printed and ignored.
     */
    public void bindStage(Stage stage, BaseGameScreen screen) {
        this.stage = stage;
        try {
            this.setControlsEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addPanels() {
        this.addActor(board);
        this.addActor(progressPanel);
        this.addActor(winTracker);
        this.addActor(this.gridView);
        this.addActor(spinButton);
        this.addActor(jackpotBar);
        this.addActor(freeSpinPanel);
    }

    public void showWinPopup(Stage stage, long amount, int px, int py, int offsetX, int offsetY, int someInt, int someFlag) {
        boolean isPositive = true;
        // A negative amount is shown as its magnitude with isPositive false; for example, -500
        // becomes 500 and false.
        if (amount < 0) {
            amount = -amount;
            isPositive = false;
        }
        ScoreDisplay panel = new ScoreDisplay(amount, someInt, someFlag, isPositive, px + 200, py);
        // The popup fades in over 1 s, holds for 0.5 s, then fades over 1 s while moving by the
        // offset over 2 s. It is removed once the longer move ends, about 3.5 s in total. It is
        // added to the stage stored by bindStage.
        panel.addAction(sequence(alpha(1f, 1f), delay(0.5f), parallel(alpha(0, 1f), Actions.moveBy(offsetX, offsetY, 2f, Interpolation.swingIn)), Actions.removeActor()));
        this.stage.addActor(panel);
    }

    public void showMessage(String msg, int startX, int startY, boolean success) {
        // Null or empty messages are dropped, so server replies without text show no toast.
        if (msg == null || msg.equals("")) return;
        Toast toast = new Toast(msg);
        toast.setOrigin(Align.center);
        // Centred horizontally on the design width; only startY is used for placement.
        toast.setPosition(AppConfig.designWidth / 2f - toast.getWidth() / 2, startY);
        // The toast first snaps to 75% of its height, then bounces back to full size over 0.2 s,
        // stays for 3 s and removes itself.
        toast.addAction(sequence(
                sizeTo(toast.getWidth(), toast.getHeight() * 0.75f),
                sizeTo(toast.getWidth(), toast.getHeight(), 0.2f, Interpolation.bounceOut),
                delay(3f),
                Actions.removeActor()));
        stage.addActor(toast);
    }

    @Override
    public void act(float delta) {
        // Child actions run first, so reel and popup animations advance even while the state
        // machine is idle.
        super.act(delta);
        switch (this.state) {
            case STATE_SHOWRESULT:
            {
                // Waits until more than one second, as counted by ElapsedTimer, has passed since
                // beginRound, then settles once.
                if(resultPending && ElapsedTimer.secondsSince(stateStartTime) > 1) {
                    settleRound();
                    resultPending = false;
                }
            }
            break;

            case STATE_SHOWFREEGAME:
            {
                // While bonus games remain, the pager adds its history panel and the machine
                // idles. Otherwise the timer restarts, controls unlock unless auto-rotate is on,
                // and AUTOROTATE runs on the next frame.
                if(currentResult != null && currentResult.getNumFreeGame()> 0 ){
                    continueBonus();
                    this.state = RotateState.STATE_DONOTHING;
                }else{
                    stateStartTime = ElapsedTimer.nowSeconds();
                    if (!getFreeSpinPanel().getAutoRotate())
                        setControlsEnabled(true);
                    this.state = RotateState.STATE_AUTOROTATE;
                }
            }
            break;


            case STATE_AUTOROTATE:
            {
                // AUTOROTATE runs for one frame and always falls back to DONOTHING; only an
                // auto-rotate pass starts a new spin.
                if(this.practiceMode == false) {
                    if (getFreeSpinPanel().getAutoRotate()) {
                        // Real mode sends a spin request for the selected bet index and lines,
                        // then waits for the reply in applyResponse.
                        NetworkSender.send(RequestFactory.buildRoomDetailText(jackpotBar.getSelectedIndex(), 1, 0, winTracker.getSelectedLines()));
                        // A zero amount resets the accumulated win display before the new spin.
                        addWin(0);
                        stateStartTime = ElapsedTimer.nowSeconds();
                    }
                }
                else {
                    if (getFreeSpinPanel().getAutoRotate())
                    {
                        winTracker.clearWinLines();
                        ResultBuilder rs = new ResultBuilder();
                        // Practice mode builds a reply locally and passes it straight to
                        // applyResponse, as if it came from the server.
                        FiveReelsResponse fiveReels = rs.build(winTracker.getSelectedLines());
                        addWin(0);
                        applyResponse(fiveReels);
                    }
                }
                this.state = RotateState.STATE_DONOTHING;
            }
            break;
            case STATE_DONOTHING:
            default:
                break;
        }

        long newTime = ElapsedTimer.secondsSince(lastClockTime);

        if (newTime > 2) {
            timeLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
            lastClockTime = newTime;
        }
    }

    /**
     * A null result does nothing; with no bonus games left, only resultPending is cleared.
     */
    public void continueBonus()
    {
        if(currentResult!= null) {
            if(currentResult.getNumFreeGame() >0) {
                pager.addHistoryPanel();
            }
            else {
                resultPending = false;
            }
        }
    }

    /**
     * Unlocks the controls and restarts the cycle through one AUTOROTATE pass on the next frame.
     */
    public void resumeRotation()
    {
        stateStartTime = ElapsedTimer.nowSeconds();
        resultPending = false;
        this.setControlsEnabled(true);
        state = RotateState.STATE_AUTOROTATE;
    }

    /**
     * Draws each winning line and plays the jackpot or big-win effect. It then shows any server
     * message and credits a win to the balance and win label. Rounds with no result, or with zero
     * money, move on to STATE_SHOWFREEGAME.
     */
    public void settleRound() {
        if(currentResult!= null) {
            int[] linesWin = GameUtils.parseIntArray(currentResult.getWinLineString());
            // If the win-line string parses to null, the line drawing is skipped.
            if(linesWin != null) {
                for (int i = 0; i < linesWin.length; i++) {
                    int line = linesWin[i];
                    winTracker.showWinLine(line, currentResult.getView());
                }
            }

            if(currentResult.getWinJackpot() == -1){//no hu
                showJackpotEffect();
                // After a jackpot, auto-rotate is turned off, so the next AUTOROTATE pass sends no
                // request.
                MiniGameView.getInstance().getFreeSpinPanel().setRotating(false);
                MiniGameView.getInstance().getFreeSpinPanel().setAutoRotate(false);
            }
            else if(currentResult.getMoney() >= bet *3){
                showBigWin();
            }

            if(currentResult.getMoney() == 0) {
                // Only zero-money rounds change state here; winning rounds leave the state as it
                // is.
                MiniGameView.getInstance().state = RotateState.STATE_SHOWFREEGAME;
            }

            if(currentResult.getMessage() != null && currentResult.getMessage().length() > 0) {
                showMessage(currentResult.getMessage(), 500, 500, true);
            }
            if(currentResult.getMoney() > 0){
                if(!practiceMode) {
                    // pendingBalance from the spin reply is committed only for a winning round in
                    // real mode.
                    GameConfig.roomDetails.balance = pendingBalance;
                    timeLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
                }

                this.addWin(currentResult.getMoney());
                showWinPopup(stage, currentResult.getMoney(), 540, 300,0, 50, 1, 1);
            }
        }
        else{
            // With no stored result, the controls unlock and the machine moves on to the next
            // free-game check.
            this.setControlsEnabled(true);
            MiniGameView.getInstance().state = RotateState.STATE_SHOWFREEGAME;
        }
    }


    /**
     * false disables the play and spin buttons and the bet options, and shows the dim overlay over
     * the play button; true reverses each step.
     */
    public void setControlsEnabled(boolean val) {
        Touchable x = Touchable.enabled;
        if (!val)
            x = Touchable.disabled;
        playButton.setTouchable(x);
        dimOverlay.setVisible(!val);
        this.spinButton.getSpinButton().setImagesFlipped(val);
        this.spinButton.getSpinText().setImagesFlipped(val);
        this.spinButton.setTouchable(x);
        this.jackpotBar.setOptionsEnabled(val);
    }
    public void applyResponse(FiveReelsResponse response){
        try{
            // Action 0 is a room update: jackpot value, the three bet labels and the free-game
            // badge, with no spin.
            if(response.getAction() == 0) {
                this.progressPanel.setTarget(response.getJackpot());
                this.progressPanel.setValue(response.getJackpot());

                this.jackpotBar.setFirstValue(response.getText1());
                this.jackpotBar.setSecondValue(response.getText2());
                this.jackpotBar.setThirdValue(response.getText3());
                this.jackpotBar.refreshLabels();


                // When the reply's bet value differs from the selected bet index and the reels are
                // idle, a random grid is spun to refresh the board.
                if(response.getBetMoney() != this.jackpotBar.getSelectedIndex() && !this.gridView.isSpinning()){
                    int[][] grid = createGrid();
                    gridView.spin(grid);
                }

                // Any existing badge is scheduled for removal. With a multiplier above 1, a new
                // badge showing that multiplier and time takes its place.
                if(freeGameBadge != null){
                    freeGameBadge.addAction(Actions.removeActor());
                }
                if(response.getMultiply() > 1) {

                    if (freeGameBadge == null) {

                        if (response.getMultiply() > 1) {
                            freeGameBadge = new NumberBadge(response.getMultiply(), response.getTime());
                            freeGameBadge.setTouchable(Touchable.disabled);
                            freeGameBadge.setPosition(1235, 940);
                            this.addActor(freeGameBadge);
                        }
                    } else {
                        freeGameBadge.addAction(Actions.removeActor());
                        freeGameBadge = null;
                        if (response.getMultiply() > 1) {
                            freeGameBadge = new NumberBadge(response.getMultiply(), response.getTime());
                            freeGameBadge.setPosition(1235, 940);
                            this.addActor(freeGameBadge);
                        }
                    }
                }

                winTracker.refresh();
            }
            else {
                // A spin reply for this user: pause is set when the win money is above zero, the
                // spin animation starts and the state becomes STATE_ROTATE.
                if(response.getUid() == GameConfig.roomDetails.userId){
                    this.setPaused(response.getWinMoney() > 0);
                    this.spinButton.startSpin();
                    this.state = RotateState.STATE_ROTATE;
                    if(!practiceMode) {
                        pendingBalance = response.getRealMoney();
                        // In real mode the label shows the balance minus the bet until settleRound
                        // commits the new balance; for example, 10000 with a bet of 1000 shows
                        // 9000.
                        timeLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance - bet));
                        GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance - bet);
                    }
                    // Code 1 is an accepted spin: the reels stop on the returned view, beginRound
                    // locks the controls and stamps the time, and the free-spin count is stored.
                    if(response.getResponseCode() == 1){
                        MusicManager.INSTANCE.playSoundForEvent(141);
                        currentResult = response.getFisherManResult();
                        this.gridView.startStopSequence(currentResult.getView());
                        this.beginRound();
                        this.setFreeSpins(response.getFreeGame());
                    }
                    else {
                        // Any other code drops the last round's result, unlocks the controls and
                        // shows the server message.
                        currentResult = null;
                        settleRound();
                        this.showMessage(response.getMessage(), 500, 0, true);
                    }
                    // The jackpot target is updated whatever the reply code.
                    this.progressPanel.setTarget(response.getJackpot());
                }
                else{
                     // Another player's result: a jackpot shows a win message in the centre and a
                     // type above 1 shows one near the top, each for 3 s. Each also turns on the
                     // chat bubble when the pager is scrolled past halfway.
                     if(response.getFisherManResult().getWinJackpot() == -1 ){//no hu
                        WinMessage wm = new WinMessage(response.getUsername(), -1);
                        wm.addAction(sequence(delay(3f), Actions.removeActor()));
                       wm.setPosition(500, 500);
                        this.addActor(wm);
                        if(this.pager.scrollPane.getScrollPercentX() > 0.5f) {
                            this.progressPanel.getChatBubble().setActive(true, 1);
                        }
                    }else if(response.getFisherManResult().getType() > 1){
                        WinMessage wm = new WinMessage(response.getUsername(), 1);
                        wm.addAction(sequence(delay(3f), Actions.removeActor()));

                        wm.setPosition(1300, 1020);
                        this.addActor(wm);
                        if(this.pager.scrollPane.getScrollPercentX() > 0.5f) {
                            this.progressPanel.getChatBubble().setActive(true, 1);
                        }
                    }

                    // The jackpot and badge change only when the other player's bet value equals
                    // this user's selected bet index.
                    if(response.getBetMoney() == this.jackpotBar.getSelectedIndex()){
                        this.progressPanel.setTarget(response.getJackpot());

                        if(freeGameBadge != null){
                            freeGameBadge.addAction(Actions.removeActor());
                            freeGameBadge = null;
                        }
                        if(response.getMultiply() > 1 ) {
                            if (freeGameBadge == null) {
                                if (response.getMultiply() > 1) {
                                    freeGameBadge = new NumberBadge(response.getMultiply(), response.getTime());
                                    freeGameBadge.setTouchable(Touchable.disabled);
                                    freeGameBadge.setPosition(1235, 940);
                                    this.addActor(freeGameBadge);
                                }
                            }
                        }

                    }
                }
            }
        }
        catch(Exception e){
            // Any exception, such as a missing result object, is printed and dropped, so the view
            // may be left partly updated.
            e.printStackTrace();
        }
    }

    public AutoRotatePanel getFreeSpinPanel() {
        return this.freeSpinPanel;
    }

    public BetPanel getJackpotBar() {
        return jackpotBar;
    }

    // Fills a 5x3 grid column row by row with the non-zero random symbols.
    public int[][] createGrid(){
        // The grid is indexed [column][row]. Zeros are skipped, so the draws 0, 3, 5 give
        // grd[0][0]=3 and grd[1][0]=5. Filling stops after 15 symbols, and any cells left unfilled
        // when fewer than 15 of the 21 draws are non-zero stay 0.
        int[][] grd = new int[5][3];

        int i = 0;
        int j = 0;
        ArrayList<Integer> numbers = randomSymbols();
        for (int id = 0; id < numbers.size(); id++){
            if(numbers.get(id) == 0) continue;
            grd[j][i] = numbers.get(id);
            j++;
            if(j == 5) {
                i++;
                j =0;
            }
            if (i >2) break;
        }
        return grd;
    }
    /**
     * Returns 21 values, each from 0 to 5, using a new Random on every call.
     */
    public ArrayList<Integer> randomSymbols(){
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        Random randomGenerator = new Random();
        int number = 21;

        for (int idx = 0; idx < number; ++idx) {
            int randomInt = randomGenerator.nextInt(6);
            numbers.add(randomInt);
        }

        return numbers;
    }

    public WinTracker getWinTracker() {
        return winTracker;
    }

    /**
     * Needs setPager first, since it delegates to the pager.
     */
    public void notifyScroll() {
        pager.addNoticePanel();
    }

    /**
     * Zero resets instead of adding: after addWin(500) and addWin(300) the label shows 800, and
     * addWin(0) sets it back to 0.
     */
    public void addWin(long amount){
        if(amount == 0){
            totalWin = 0;
            winLabel.setText("0");
        }
        else {
            totalWin += amount;
            winLabel.setText(GameUtils.formatWithDots(totalWin));
        }
    }

    /**
     * Two light circles spin in opposite directions with pulsing alpha, around a pulsing big-win
     * logo. The circles fade out after 3 s and the whole table is removed at 3.2 s. Positions are
     * relative to this group but the table goes on the bound stage.
     */
    public void showBigWin(){
        bigWinTable = new Table();

        Image logob = new Image(Assets.instance.skin, "mini/light_circle");
        logob.setOrigin(Align.center);
        logob.setScale(3);
        logob.setPosition(this.getX() - 450, this.getY() + 360);
        // rotateTo over 150 s will not finish before the image is removed at about 3.5 s, so it
        // only gives a slow steady turn.
        logob.addAction(rotateTo(10000f, 150));

        logob.addAction(forever(sequence( alpha(0.7f, 0.5f), alpha(1, 0.5f))));
        logob.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        bigWinTable.addActor(logob);

        Image logob2 = new Image(Assets.instance.skin, "mini/light_circle");
        logob2.setOrigin(Align.center);
        logob2.setScale(3);
        logob2.setPosition(this.getX()- 450, this.getY() + 360);
        logob2.addAction(rotateTo(-10000f, 150));
        logob2.addAction(forever(sequence( alpha(0.7f, 0.5f), alpha(1, 0.5f))));
        logob2.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        bigWinTable.addActor(logob2);

        final PulseImage  logo =new PulseImage("minigame/big-win",2,2.6f,0.03f);

        logo.setPulsing(true);
        logo.setPosition(this.getX()  - 450,this.getY() + 420);
        logo.setOrigin(Align.center);

        logo.addAction(sequence(delay(3.2f), Actions.removeActor()));
        bigWinTable.addActor(logo);
        stage.addActor(bigWinTable);
        bigWinTable.addAction(sequence(delay(3.2f), Actions.removeActor()));
        MusicManager.INSTANCE.playSoundForEvent(142);
    }

    /**
     * Same timing as showBigWin, with a scaled background, a banner image, two counter-rotating
     * rings and the jackpot logo; the sound plays before any image is built.
     */
    public void showJackpotEffect(){
        MusicManager.INSTANCE.playSoundForEvent(143);

        jackpotTable = new Table();



        Image logo3may = new Image(Assets.instance.skin.getDrawable("db-win-bg-effect"));
        logo3may.setScale(6);
        logo3may.setPosition(this.getX() - 750, this.getY() + 40);
        logo3may.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        logo3may.setTouchable(Touchable.disabled);
        jackpotTable.addActor(logo3may);

        Image logob = new Image(Assets.instance.skin.getDrawable("db-phom-thang-bg1"));

        logob.setScale(2.5f);
        logob.setPosition(this.getX() - 590, this.getY() + 185);
        logob.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        logob.setTouchable(Touchable.disabled);
        jackpotTable.addActor(logob);

        Image logob2 = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        logob2.setOrigin(Align.center);
        logob2.setScale(2.5f);
        logob2.setPosition(this.getX()- 430, this.getY() + 360);
        logob2.addAction(rotateTo(10000f, 150));
        logob2.addAction(forever(sequence( alpha(0.7f, 0.5f), alpha(1, 0.5f))));

        logob2.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        jackpotTable.addActor(logob2);

        Image logob3 = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        logob3.setOrigin(Align.center);
        logob3.setScale(2.5f);
        logob3.setPosition(this.getX()- 430, this.getY() + 360);
        logob3.addAction(rotateTo(-10000f, 150));
        logob3.addAction(forever(sequence( alpha(0.7f, 0.5f), alpha(1, 0.5f))));

        logob3.addAction(sequence(delay(3f), alpha(0, 0.5f), Actions.removeActor()));
        jackpotTable.addActor(logob3);

        final PulseImage  logo =new PulseImage("minigame/no-hu",1.9f,2.5f,0.03f);

        logo.setPulsing(true);
        logo.setPosition(this.getX()- 380 ,this.getY() + 430);
        logo.setOrigin(Align.center);

        logo.addAction(sequence(delay(3.2f), Actions.removeActor()));
        jackpotTable.addActor(logo);
        stage.addActor(jackpotTable);
        jackpotTable.addAction(sequence(delay(3.2f), Actions.removeActor()));
    }

    public ReelBoard getGridView() {
        return gridView;
    }

    /**
     * Needed before continueBonus, notifyScroll or any other player's result reaches
     * applyResponse, since each of these reads pager.
     */
    public void setPager(MiniGameScreen pagerView1) {
        pager = pagerView1;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Set by applyResponse to whether this user's latest spin reply carried win money.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getFreeSpins() {
        return freeSpins;
    }

    public void setFreeSpins(int freeSpins) {
        this.freeSpins = freeSpins;
    }

    /**
     * Returns the label that holds the formatted balance.
     */
    public Label getTimeLabel() {
        return timeLabel;
    }

    /**
     * Schedules this view's removal from its parent, which happens the next time it is acted. The
     * shared reference is dropped at once.
     */
    public static void disposeInstance() {
        if (MiniGameView.instance != null){
            instance.addAction(Actions.removeActor());
        }
        MiniGameView.instance = null;
    }
}
