/*
 * Runs the scene for a five-by-three ball slot game: one shared scene lays out the reels, bet and
 * autospin panels, balance and win labels, and reacts to spin results. A spin result reaches
 * handleResult either from the server or, in free play, from a locally built response. A result
 * with code 1 stores the round and starts the reel animation, while any other code applies the
 * round at once. The per-frame act method then steps through the SpinState values to apply the
 * round, check for free games and send the next automatic spin. The stage passed to show and the
 * controller passed to setReelController must both be set before results arrive, because effects,
 * toasts and panel calls go through them.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.response.BallResponse;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.ui.NumberBadge;
import callavo.gamedoithuong.online.ui.PulseImage;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.toast.Toast;

import java.util.ArrayList;
import java.util.Random;

public class BallGameScene extends Group {
    /**
     * Built in buildLayout before addPanels runs, so addPanels can add it to the group.
     */
    private CloudBackdrop randomButton;
    public SpinWheel betPanel = new SpinWheel();
    JackpotBonusView jackpotBonusButton = new JackpotBonusView();
    MenuPanel viewButton = new MenuPanel();
    BetSelectPanel turnPanel = new BetSelectPanel();
    AutoSpinPanel bonusPanel = new AutoSpinPanel();
    public Image disabledOverlay;
    private NumberBadge numWinLabel;
    private Table fx;
    private Table bonusFx;
    private Label balanceLabel;
    private Label labelWinText ;

    private boolean bonusActive;

    private Stage stage;
    private int freeGameCout = 0;

    /**
     * Shared by every scene instance; SpinEffectGroup compares its frame counter against
     * panelWidth from here to decide when a spin glow ends.
     */
    public static LayoutConfig timing = new LayoutConfig();
    /**
     * Holds the single registered scene; getInstance fills it, while dispose and releaseInstance
     * clear it so the next getInstance builds a new layout.
     */
    private static BallGameScene _instance = null;
    /**
     * Drives the per-frame switch in act; most states fall back to STATE_DONOTHING after one pass.
     */
    public SpinState state = SpinState.STATE_DONOTHING;
    /**
     * Set by startSpin, startAutoRotate and act; STATE_SHOWRESULT waits until more than one second
     * has passed since this value.
     */
    private long startTime;
    /**
     * Timestamp of the last balance label refresh in act.
     */
    private long lastTime = ElapsedTimer.nowSeconds();
    public boolean isShowResult = false;
    private long totalWin = 0;
    /**
     * When true, spins are built locally by ResultBuilder instead of being sent to the server, and
     * the real balance is left untouched.
     */
    public boolean isPlayFree = false;

    Image logoImage;
    Image titleImage;
    long  betMoney = 0;
    /**
     * Balance reported by the server for the current spin; handleResult stores it and applyRound
     * copies it into the room balance only once the round is shown.
     */
    private long pendingWin = 0;

    DragonBallScreen reelController;
    ImageButton btnQuay;
    private ReelBoard matrix;
    /**
     * Result of this player's latest spin; null means there is no round to apply.
     */
    private SpinResult reel;


    private BallGameScene() {
    }

    /**
     * Lazily creates the scene and runs buildLayout once, so every caller shares one fully built
     * instance until it is released.
     */
    public static BallGameScene getInstance() {
        if(_instance == null){
            _instance = new BallGameScene();
            _instance.buildLayout();
        }
        return _instance;
    }

    /**
     * Actors are drawn in the order they are added, so the later addActor calls and the final
     * toFront calls decide what overlaps what.
     */
    public void buildLayout() {
        // Sets up the positions and properties of the images, labels, buttons and panels

        // Background images are loaded and positioned
        Image bg = Assets.getImage("dragonball/go1");
        bg.setPosition(300, 120);
        addActor(bg);
        Image bg3 = Assets.getImage("dragonball/go1");
        bg3.setWidth(437);
        bg3.setPosition(1190, 115);
        addActor(bg3);

        // Created before addPanels, which adds it as the first panel so it is drawn beneath the
        // others.
        randomButton = new CloudBackdrop(true);
        randomButton.setPosition(224, 175);
        randomButton.setRotation(-0.5f);

        // Buttons and action controls are added to the layout
        buildControls();

        // Bet panel, reel board, jackpot view, bet selection and autospin panel are positioned
        betPanel.setPosition(840, 0);
        betPanel.addListener(new SpinClickListener(this));
        // The reel board must exist before addPanels and before any call to generateGrid results
        // or applyResults.
        matrix = new ReelBoard();
        matrix.setPosition(310, 220);
        jackpotBonusButton.setPosition(1300, 917);
        jackpotBonusButton.addListener(new ResetClickListener(this));
        turnPanel.setVisible(false);
        turnPanel.setPosition(640, 10);
        bonusPanel.setPosition(1400, 15);

        // User balance and win information are displayed
        Image balance =  Assets.getImage("dragonball/fm-balance");
        balance.setPosition(235, 915);
        balanceLabel = new Label(GameUtils.formatWithDots(GameConfig.roomDetails.balance), Assets.instance.skin, "avobold-font", new Color(0xffd200ff));
        balanceLabel.setWidth(270);
        balanceLabel.setHeight(36);
        balanceLabel.setFontScale(1.2f);
        balanceLabel.setAlignment(Align.center);
        balanceLabel.setPosition(252, 935);

        // Panels are added before the balance image and label, so those two draw above the panels.
        addPanels();
        addActor(balance);
        addActor(balanceLabel);

        viewButton.setPosition(0, 70);
        // The spin button is added after the disabled overlay that buildControls added, so the
        // overlay is moved to the front at the end of this method to keep it above the button.
        addActor(btnQuay);
        labelWinText = new Label("", Assets.instance.skin, "avobold-font", new Color(0xffffbaff));
        labelWinText.setWidth(180);
        labelWinText.setHeight(30);
        labelWinText.setFontScale(1.2f);
        labelWinText.setAlignment(Align.right);
        labelWinText.setPosition(1420, 145);
        addActor(labelWinText);
        Image imageWinText = Assets.getImage("dragonball/win-text");
        imageWinText.setPosition(1230, 145);
        addActor(imageWinText);

        Image img = Assets.getImage("dragonball/bet-text");

        img.setPosition(331, 137);
        addActor(img);

        // The clouds, the game's logo and the overlay are positioned and added
        TextureRegion mayRegion = Assets.instance.skin.getRegion("dragonball/cloud");
        Image m3 = new Image(mayRegion);
        TextureRegion mayRegionFlip = new TextureRegion(mayRegion);
        mayRegionFlip.flip(true, false);
        Image m2 = new Image(mayRegionFlip);
        m3.setPosition(1020, 942);
        m2.setPosition(703, 942);

        addActor(m3);
        addActor(m2);
        logoImage = Assets.getImage("dragonball/logo");
        logoImage.setPosition(780, 899);
        addActor(logoImage);
        titleImage = Assets.getImage("minigame/choithu_title");
        titleImage.setPosition(680, 899);
        // A stretched patch image laid over the reel area; the logo is then brought back above it.
        Image bgNguCao = Assets.getPatchImage("tranferent");
        bgNguCao.setWidth(1365);
        bgNguCao.setHeight(703);
        bgNguCao.setPosition(280, 215);

        addActor(bgNguCao);
        logoImage.toFront();
        disabledOverlay.toFront();
    }

    /**
     * Creates the spin button, the two bottom images and the disabled overlay.
     */
    private void buildControls() {
        // Create the spin button
        btnQuay = ImageFactory.createStatefulButton(
                "dragonball/choi-thu",
                "dragonball/choi-thu",
                "dragonball/real-that"
        );
        // Add a click listener to the spin button
        btnQuay.addListener(new ToggleClickListener(this));

        // The first bottom image is clickable through RetryClickListener; the second is decoration
        // only.
        Image img1 = Assets.getImage("dragonball/dong");
        img1.addListener(new RetryClickListener(this));
        img1.setPosition(300, 15);
        addActor(img1);
        Image img2 = Assets.getImage("dragonball/db-cuoc");

        img2.setPosition(500, 15);
        addActor(img2);

        // Set the position of the spin button
        btnQuay.setPosition(1190, 15);

        // Create the disabled overlay
        disabledOverlay = new Image(Assets.instance.skin.getDrawable("dragonball/db-choithu-disable"));
        // Set the opacity of the disabled overlay
        disabledOverlay.getColor().a = 0.5f;
        // Set the position of the disabled overlay
        disabledOverlay.setPosition(1190, 15);
        // Add the disabled overlay to the scene
        addActor(disabledOverlay);
        // Initialize the overlay as not visible
        disabledOverlay.setVisible(false);
    }


    /**
     * Resets the board to a random layout, applies any held round and then drops the singleton, so
     * the next getInstance builds a new scene.
     */
    public void dispose() {
        // Dispose of resources and reset game state
        bonusPanel.setVisible(false);
        turnPanel.resetSelection(); // Reset the bet selection
        int randnum[][];
        // Generate new random numbers for the grid
        randnum = generateGrid();
        matrix.applyResults(randnum);
        // Runs while reel is still set, so a held result is applied before it is cleared; with no
        // result it re-enables input and sets STATE_SHOWFREEGAME.
        applyRound();
        isShowResult = false; // Reset the flag for showing results
        reel = null; // Reset the spin result
        // Only forgets the singleton; this group stays on its stage unless it is removed
        // separately.
        _instance = null; // Reset the singleton instance
        System.gc();
    }


    /**
     * Starts the one-second wait used by STATE_SHOWRESULT and locks input until the round is
     * applied.
     */
    public void startSpin() {
        // Initiate the spin
        startTime = ElapsedTimer.nowSeconds();
        viewButton.reset();
        setInputEnabled(false);
    }

    /**
     * Must be called before any effect or toast is shown, because those are added to the stage
     * stored here.
     */
    public void show(Stage stage, BaseGameScreen game) {
        this.stage = stage;
        try{
            // Wrapped so that a failure while enabling input is only printed and does not stop the
            // scene from opening.
            setInputEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void addPanels() {
        addActor(randomButton);
        addActor(jackpotBonusButton);
        addActor(viewButton);
        addActor(matrix);
        addActor(betPanel);
        addActor(turnPanel);
        addActor(bonusPanel);

    }


    /**
     * Draws a floating amount that fades in for one second, holds for half a second, then fades
     * out for one second while moving by (v, t) over two seconds, and is removed after about 3.5
     * seconds.
     */
    public void showWinEffect(Stage stage, long winNum, int x, int y, int v, int t, int rx, int ry) {
        boolean isGreen = true;
        // A negative amount is shown as a positive number with isGreen false, so -500 is displayed
        // as 500 in the non-green style.
        if (winNum < 0) {
            winNum = -winNum;
            isGreen = false;
        }
        // The text is placed 200 units to the right of the given x, so x = 540 puts it at 740.
        ScoreDisplay win = new ScoreDisplay(winNum, rx, ry, isGreen, x + 200, y);
        win.addAction(Actions.sequence(Actions.alpha(1, 1), Actions.delay(0.5f),
                Actions.parallel(Actions.alpha(0, 1),
                        Actions.moveBy(v, t, 2, Interpolation.swingIn)),
                Actions.removeActor()));
        // The effect is always added to the scene's own stage
        this.stage.addActor(win);

    }

    /**
     * Null or empty messages are ignored; the toast is centred horizontally on the design width
     * and only y decides its height on screen.
     */
    public void showMessage(String msg, int x, int y, boolean duration) {
        if (msg == null || msg.equals("")) return;
        Toast win = new Toast(msg);
        win.setOrigin(Align.center);
        // Centres the toast: if the design width were 1920 and the toast 400 wide, its left edge
        // would be at 760.
        win.setPosition(AppConfig.designWidth / 2.0f - win.getWidth() / 2.0f, y);
        // The first sizeTo has no duration, so the toast snaps to 75% height and then bounces back
        // to full height over 0.2 seconds before staying three seconds and being removed.
        win.addAction(Actions.sequence(Actions.sizeTo(win.getWidth(), win.getHeight() * 0.75f),
                Actions.sizeTo(win.getWidth(), win.getHeight(), 0.2f, Interpolation.bounceOut),
                Actions.delay(3),
                Actions.removeActor()));
        stage.addActor(win);
    }

    @Override
    public void act(float delta) {
        super.act(delta);


        // Each case acts once per entry into its state and then changes state, so sending a spin
        // or applying a round does not repeat every frame.
        switch (state) {
            case STATE_SHOWRESULT: {
                // Waits for both the result flag and more than one second since the spin started;
                // the flag is then cleared so the round is applied only once.
                if (isShowResult && ElapsedTimer.secondsSince(startTime) > 1) {
                    // Show the results of the spin
                    applyRound();
                    isShowResult = false;

                }
                break;
            }
            case STATE_SHOWFREEGAME: {
                // With free games pending, the bonus panel is shown and the loop idles; without
                // them the next automatic spin is queued.
                if (reel != null && reel.getNumFreeGame() > 0) {
                    checkFreeGame();
                    state = SpinState.STATE_DONOTHING;
                } else {
                    // Start a new spin
                    startTime = ElapsedTimer.nowSeconds();
                    // Input is re-enabled only when the autospin panel has no stop pending, so
                    // controls stay locked during continuous autospin.
                    if (!bonusPanel.getStopPending())
                        setInputEnabled(true);
                    state = SpinState.STATE_AUTOROTATE;
                }
                break;
            }
            case STATE_AUTOROTATE: {

                // A spin is sent only while getStopPending is true; otherwise the state simply
                // returns to idle.
                if (!isPlayFree) {
                    // Send a spin request to the server
                    if (bonusPanel.getStopPending()) {
                        // The request carries the selected bet type and the selected payout lines;
                        // the win counter is reset and the timer restarted for the new spin.
                        NetworkSender.send(RequestFactory.buildRoomDetailTwo(turnPanel.getSelectedType(), 1, 0, viewButton.getSelectedLines()));
                        addWin(0);
                        startTime = ElapsedTimer.nowSeconds();
                    }

                } else {
                    // Free play: the result is built locally
                    if (bonusPanel.getStopPending()) {
                        viewButton.reset();
                        // Free play builds the response locally and feeds it through handleResult,
                        // so both paths share the same result handling.
                        BallResponse response = new ResultBuilder().build(viewButton.getSelectedLines());
                        addWin(0);
                        handleResult(response);
                    }
                }
                state = SpinState.STATE_DONOTHING;
            }
            // STATE_AUTOROTATE has no break and falls through here, which only breaks, so the
            // behaviour is unchanged.
            default:
                break;
        }
        // Refresh the balance label every few seconds
        long currentTime = ElapsedTimer.secondsSince(lastTime);
        // The label is refreshed from the shared room balance once more than two seconds have
        // passed by ElapsedTimer's count, which picks up balance changes made elsewhere.
        if (currentTime > 2) {
            balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
            lastTime = ElapsedTimer.nowSeconds();
        }

    }

    /**
     * Does nothing when no result is held; a result with free games opens the bonus panel through
     * the reel controller, which must already be set.
     */
    public void checkFreeGame() {
        // Show the bonus panel if the result has free games
        if (reel != null) {

            if (reel.getNumFreeGame() > 0) {
                reelController.showBonusPanel();
            } else {
                // No free games left
                isShowResult = false;
            }
        }
    }

    /**
     * Queues an automatic spin: the next act call in STATE_AUTOROTATE sends the request.
     */
    public void startAutoRotate() {
        startTime = ElapsedTimer.nowSeconds();
        isShowResult = false;

        setInputEnabled(true);
        state = SpinState.STATE_AUTOROTATE;
    }

    /**
     * Shows the held round: payout lines, jackpot or big-win effects, message, and the balance and
     * win updates.
     */
    public void applyRound() {
        // Apply play result
        if (reel == null) {
            setInputEnabled(true);
            // The state is set on the registered singleton, which is this scene while it is
            // registered.
            BallGameScene.getInstance().state = SpinState.STATE_SHOWFREEGAME;
            return;
        }
        // The win lines arrive as text; each parsed line number is drawn on the payout table
        // against the reel view.
        int lines[] = GameUtils.parseIntArray(reel.getWinLinesText());
        if (lines != null) {
            // Check winning lines
            for (int i = 0; i < lines.length; i++) {
                // Show the payout of each winning line
                int line = lines[i];
                viewButton.addPayout(line, reel.getView());
            }
        }
        // A win-jackpot value of -1 marks a jackpot; autospin is then switched off and its stop
        // flag cleared, so automatic spinning halts on a jackpot.
        if (reel.getWinJackpot() == -1) {
            showJackpotEffect();
            getInstance().getFreeSpinControl().setAutoSpinOn(false);
            getInstance().getFreeSpinControl().setStopPending(false);
        } else if (reel.getMoney() >= betMoney * 3) {
            // Trigger a special effect for a significant winnings
            showBigWinEffect();
        }
        // A losing round moves straight to STATE_SHOWFREEGAME; a winning round leaves the state as
        // it is.
        if(reel.getMoney() == 0){
            BallGameScene.getInstance().state = SpinState.STATE_SHOWFREEGAME;
        }

        if (reel.getMessage() != null && reel.getMessage().length() > 0) {
            // Show the result message
            showMessage(reel.getMessage(), 500, 500, true);

        }
        if (reel.getMoney() > 0) {
            // Show the money won
            if (!isPlayFree) {
                // Applies the balance reserved in handleResult now that the round is shown, so the
                // displayed balance changes together with the win effect.
                GameConfig.roomDetails.balance = pendingWin;

                balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance));
                GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
            }
            // Adds to the running win total rather than replacing it; the total is reset by
            // addWin(0) when a new spin is sent.
            addWin(reel.getMoney());
            // The floating win rises 50 units with no sideways movement.
            showWinEffect(stage, reel.getMoney(), 540, 300, 0, 50, 1, 1);
        }
    }

    /**
     * Requires buildLayout to have run, because the spin button and overlay are created there.
     */
    public void setInputEnabled(boolean enabled) {
        // Enable or disable input on the relevant UI elements
        Touchable touchable = Touchable.enabled;
        if (!enabled) {
            touchable = Touchable.disabled;
        }
        btnQuay.setTouchable(touchable);
        disabledOverlay.setVisible(!enabled);
        // The bet panel's wheel and text images are flipped when input is enabled and unflipped
        // when it is disabled.
        betPanel.getWheel().setImagesFlipped(enabled);
        betPanel.getText().setImagesFlipped(enabled);
        betPanel.setTouchable(touchable);
        turnPanel.setOptionsEnabled(enabled);

    }

    /**
     * Three cases: action 0 is a general room update, otherwise the uid decides between this
     * player's spin result and another player's result.
     */
    public void handleResult(BallResponse response) {
        // Handle the results from the server
        try {

            // Refreshes jackpot and bet values, and redraws the board with random symbols when the
            // reported bet level differs from the selected one and the reels are idle.
            if (response.getAction() == 0) {
                // General game update, adjusting UI elements based on server response
                jackpotBonusButton.setTarget(response.getJackpot());
                jackpotBonusButton.setValue(response.getJackpot());
                turnPanel.setValueA(response.getText1());
                turnPanel.setValueB(response.getText2());
                turnPanel.setValueC(response.getText3());
                turnPanel.refreshValues();
                if ((response.getBetMoney() != turnPanel.getSelectedType()) && !matrix.isSpinning()) {
                    int randnum[][];
                    // Generate new random numbers for the grid
                    randnum = generateGrid();
                    matrix.applyResults(randnum); // Apply the new random numbers to the grid
                }

                // Any shown multiplier badge is queued for removal; when the multiplier is above 1
                // a fresh badge is added, so a multiplier of 2 shows a badge with 2 and the
                // reported time.
                if (numWinLabel != null)
                    numWinLabel.addAction(Actions.removeActor());
                if (response.getMultiply() > 1) {
                    if (numWinLabel == null) {
                        if (response.getMultiply() > 1) {
                            numWinLabel = new NumberBadge(response.getMultiply(), response.getTime());
                            numWinLabel.setTouchable(Touchable.disabled);
                            numWinLabel.setPosition(1340, 915);
                            addActor(numWinLabel);
                        }
                    } else {
                        // Replacing an existing badge clears the field first so the new badge is
                        // the one kept.
                        numWinLabel.addAction(Actions.removeActor());
                        numWinLabel = null;
                        if (response.getMultiply() > 1) {
                            numWinLabel = new NumberBadge(response.getMultiply(), response.getTime());
                            numWinLabel.setPosition(1340, 915);
                            addActor(numWinLabel);
                        }
                    }
                }
                viewButton.refresh();
            } else if (response.getUid() == GameConfig.roomDetails.userId) {
                // Result of this player's own spin
                if (response.getWinMoney() > 0)
                    setFreeGameActive(true);
                else
                    setFreeGameActive(false);
                // Starts the wheel animation and moves to STATE_ROTATE; the round itself is
                // applied later through applyRound.
                betPanel.startSpin();
                state = SpinState.STATE_ROTATE;
                if (!isPlayFree) {
                    // Reserves the server balance and shows the bet as already taken: with a
                    // balance of 10000 and a bet of 1000 the label shows 9000 until applyRound
                    // sets the balance to the reserved value.
                    pendingWin = response.getRealMoney(); // reserve the win balance but don't apply it yet
                    balanceLabel.setText(GameUtils.formatWithDots(GameConfig.roomDetails.balance - betMoney));
                    GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance - betMoney);
                }
                // Code 1 animates the reels with the new result. Other codes apply the round
                // immediately and show the response message.
                if (response.getResponseCode() == 1) {
                    MusicManager.INSTANCE.playSoundForEvent(141);
                    // Stores the round so applyRound and checkFreeGame can read it after the reels
                    // stop.
                    reel = response.getDBallResult();

                    // Set the draw result
                    matrix.beginSpin(reel.getView());
                    // Locks input and restarts the timer that STATE_SHOWRESULT waits on.
                    startSpin();
                    setFreeSpinCount(response.getFreeGame());
                } else {
                    // Without a playable result the round is cleared, so applyRound only
                    // re-enables input and moves to STATE_SHOWFREEGAME before the server message
                    // is shown.
                    reel = null;
                    applyRound();
                    showMessage(response.getMessage(), 500, 0, true);
                }
                jackpotBonusButton.setTarget(response.getJackpot());

            } else {
                // Result of another player's spin

                // Same bet level: update the jackpot
                if (response.getBetMoney() == turnPanel.getSelectedType())
                    jackpotBonusButton.setTarget(response.getJackpot());
                // Another player's jackpot or big win shows a banner for three seconds; the bonus
                // button is activated only when the reel controller's scroll pane is scrolled past
                // halfway.
                if (response.getDBallResult().getWinJackpot() == -1) {
                    // Jackpot win
                    final BigWinBanner label = new BigWinBanner(response.getUsername(), -1);
                    label.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));

                    label.setPosition(1300, 1020);
                    addActor(label);
                    if (reelController.scrollPane.getScrollPercentX() > 0.5f) {
                        jackpotBonusButton.getBonusButton().setActive(true, 1);
                    }
                } else if (response.getDBallResult().getType() > 1) {
                    //Big win
                    final BigWinBanner label = new BigWinBanner(response.getUsername(), 1);
                    label.addAction(Actions.sequence(Actions.delay(3), Actions.removeActor()));
                    label.setPosition(1300, 1020);
                    addActor(label);
                    if (reelController.scrollPane.getScrollPercentX() > 0.5f) {
                        jackpotBonusButton.getBonusButton().setActive(true, 1);
                    }
                }
                // Multiplier badges for other players' results are shown only when they play at
                // this player's bet level.
                if (response.getBetMoney() == turnPanel.getSelectedType()) {
                    jackpotBonusButton.setTarget(response.getJackpot());
                    if (numWinLabel != null)
                        numWinLabel.addAction(Actions.removeActor());
                    if (response.getMultiply() > 1) {
                        if (numWinLabel == null) {

                            if (response.getMultiply() > 1) {
                                numWinLabel = new NumberBadge(response.getMultiply(), response.getTime());
                                numWinLabel.setTouchable(Touchable.disabled);
                                // A new badge here is placed at a different spot from the one used
                                // when replacing an existing badge.
                                numWinLabel.setPosition(1235, 940);
                                addActor(numWinLabel);
                            }
                        } else {
                            numWinLabel.addAction(Actions.removeActor());
                            numWinLabel = null;
                            if (response.getMultiply() > 1) {
                                numWinLabel = new NumberBadge(response.getMultiply(), response.getTime());
                                numWinLabel.setPosition(1340, 915);
                                addActor(numWinLabel);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and the remaining updates for this response are skipped,
            // leaving whatever was already applied.
            e.printStackTrace();
        }
    }


    public AutoSpinPanel getFreeSpinControl() {
        return bonusPanel;
    }

    public BetSelectPanel getTurnPanel() {
        return turnPanel;
    }

    /**
     * Places non-zero symbols row by row down each column: the first five go in column 0, the next
     * five in column 1, and the loop stops once all fifteen cells are filled.
     */
    public int[][] generateGrid() {
        // Fill a 5x3 grid, row index first, from the non-zero random symbols
        int randnum[][] = new int[5][3];
        ArrayList<Integer> positions = randomSymbols();
        int row = 0;
        int col = 0;
        Boolean nxt = true;
        // Zeros are skipped, so 21 draws usually fill all fifteen cells; if fewer than fifteen are
        // non-zero, the remaining cells stay 0.
        for (int i = 0; i < positions.size(); i++) {
            nxt = true;
            if (positions.get(i) != 0) {
                randnum[row][col] = positions.get(i);
                row = row + 1;
                // After the fifth row the row wraps to 0 and the column advances; when the
                // fifteenth symbol moves the column past 2, the loop ends.
                if (row == 5) {
                    row = 0;
                    col = col + 1;
                }
                if (col > 2) nxt = false;
            }
            if (nxt == false) break;
        }
        return randnum;
    }

    /**
     * Returns 21 values drawn uniformly from 0 to 5, using a new Random for each call.
     */
    public ArrayList<Integer> randomSymbols() {
        ArrayList<Integer> randnum = new ArrayList<Integer>();
        Random random = new Random();


        for (int i = 0; i < 21; i++) {
            int temp = random.nextInt(6);
            randnum.add(temp);
        }
        return randnum;
    }

    public MenuPanel getPayoutTable() {
        // Retrieve the payout table
        return viewButton;
    }

    /**
     * Requires setReelController to have been called first, because it delegates straight to the
     * controller.
     */
    public void stopReels() {
        // Stop the slot reels
        reelController.showNoticePanel();
    }

    /**
     * Zero resets the total: addWin(0), addWin(500) and then addWin(250) leave the label showing
     * 750.
     */
    public void addWin(long money) {
        // Add the won money to the total
        if (money == 0) {
            totalWin = 0;
            labelWinText.setText("0");
        } else {
            totalWin += money;
            labelWinText.setText(GameUtils.formatWithDots(totalWin));
        }
    }

    /**
     * Needs the stage from show; the effect is placed relative to this scene's position and
     * removed after 3.2 seconds.
     */
    public void showBigWinEffect() {
        // Show effects for a big win
        fx = new Table();
        Image img = new Image(Assets.instance.skin, "mini/light_circle");
        img.setOrigin(Align.center);
        img.setScale(3f);
        img.setPosition(getX() - 450, getY() + 360);
        // Two light circles turn in opposite directions, to 10000 and -10000 degrees over 150
        // seconds, and are removed long before either turn finishes.
        img.addAction(Actions.rotateTo(10000, 150));
        // Pulses opacity between 0.7 and 1 once per second until the removal sequence fades the
        // circle out after three seconds.
        img.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1, 0.5f))));
        img.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        fx.addActor(img);
        Image img2 = new Image(Assets.instance.skin, "mini/light_circle");
        img2.setOrigin(Align.center);
        img2.setScale(3f);
        img2.setPosition(getX() - 450, getY() + 360);
        img2.addAction(Actions.rotateTo(-10000, 150));
        img2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1, 0.5f))));
        img2.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        fx.addActor(img2);
        PulseImage finishText = new PulseImage("dragonball/thanglon", 2, 2.6f, 0.03f);
        finishText.setPulsing(true);
        finishText.setPosition(getX() - 450, getY() + 420);
        finishText.setOrigin(Align.center);
        finishText.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));

        fx.addActor(finishText);
        stage.addActor(fx);
        // The whole table is removed at 3.2 seconds, together with any child still showing.
        fx.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        MusicManager.INSTANCE.playSoundForEvent(142);
    }

    /**
     * Builds the same kind of layered timed effect as showBigWinEffect, with a larger background,
     * plays its sound first and removes everything after 3.2 seconds.
     */
    public void showJackpotEffect() {
        // Show effects for the jackpot
        MusicManager.INSTANCE.playSoundForEvent(143);
        bonusFx = new Table();
        Image bg = new Image(Assets.instance.skin.getDrawable("db-win-bg-effect"));

        bg.setScale(6f);
        bg.setPosition(getX() - 750, getY() + 40);
        bg.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bg.setTouchable(Touchable.disabled);
        bonusFx.addActor(bg);
        Image img1 = new Image(Assets.instance.skin.getDrawable("db-phom-thang-bg1"));
        img1.setScale(2.5f);
        img1.setPosition(getX() - 590, getY() + 185);
        img1.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        img1.setTouchable(Touchable.disabled);
        bonusFx.addActor(img1);

        Image img = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        img.setOrigin(Align.center);
        img.setScale(2.5f);
        img.setPosition(getX() - 430, getY() + 360);
        // Counter-rotating pair, as in the big-win effect, pulsing until it fades out after three
        // seconds.
        img.addAction(Actions.rotateTo(10000, 150));
        img.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1, 0.5f))));
        img.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bonusFx.addActor(img);
        Image img2 = new Image(Assets.instance.skin, "mini/db-phom-thang-bg");
        img2.setOrigin(Align.center);
        img2.setScale(2.5f);
        img2.setPosition(getX() - 430, getY() + 360);
        img2.addAction(Actions.rotateTo(-10000, 150));
        img2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.7f, 0.5f), Actions.alpha(1, 0.5f))));
        img2.addAction(Actions.sequence(Actions.delay(3), Actions.alpha(0, 0.5f), Actions.removeActor()));
        bonusFx.addActor(img2);

        PulseImage finishText = new PulseImage("dragonball/nohu", 1.9f, 2.5f, 0.03f);
        finishText.setPulsing(true);
        finishText.setPosition(getX() - 330, getY() + 480);
        finishText.setOrigin(Align.center);
        finishText.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
        bonusFx.addActor(finishText);

        stage.addActor(bonusFx);
        bonusFx.addAction(Actions.sequence(Actions.delay(3.2f), Actions.removeActor()));
    }

    public ReelBoard getReelGrid() {
        // Get the reel grid
        return matrix;
    }


    /**
     * Must be set before free-game checks, stopReels or other players' results are handled, since
     * those call the controller directly.
     */
    public void setReelController(DragonBallScreen reelController) {
        // Set the reel controller
        this.reelController = reelController;
    }


    public int getFreeSpinCount() {
        // Get the number of free spins
        return freeGameCout;
    }

    /**
     * Stores the free-game count from this player's latest result.
     */
    public void setFreeSpinCount(int freeSpinCount) {
        // Set the number of free spins
        this.freeGameCout = freeSpinCount;
    }


    /**
     * Overrides Group.clear without calling it, so child actors stay in place; it only stops
     * autospin, unlocks input, resets the payout table and returns to idle.
     */
    @Override
    public void clear() {
        // Clear the game state
        getInstance().getFreeSpinControl().setAutoSpinOn(false);
        getInstance().getFreeSpinControl().setStopPending(false);
        setInputEnabled(true);
        viewButton.reset();
        state = SpinState.STATE_DONOTHING;
    }

    public Label getBalanceLabel() {
        // Get the balance label
        return balanceLabel;
    }


    public boolean getFreeGameActive() {
        // Check if free game is active
        return bonusActive;
    }

    public void setFreeGameActive(boolean freeGameActive) {
        // Set the free game active state
        this.bonusActive = freeGameActive;
    }

    /**
     * Removal runs as an action, so the scene leaves its parent on its next act; the singleton is
     * dropped at once, so the next getInstance builds a new scene.
     */
    public static void releaseInstance() {
        if (_instance != null) {
            // Only queued when a scene exists; the field is cleared either way.
            _instance.addAction(Actions.removeActor());
        }
        _instance = null;
    }
}
