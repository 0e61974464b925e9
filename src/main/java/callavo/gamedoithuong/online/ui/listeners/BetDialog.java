/*
 * Builds and runs a full-screen bet dialog where the player picks an amount between a minimum step
 * and a capped maximum, then sends it as a bet request. show() clears old banners and windows,
 * then buildWindow() lays out the header, player info, left room panel and coin bar, and seeds the
 * amount with step. The slider, the plus and minus buttons and the listener classes of this
 * package all read and write the same package-visible fields (amount, step, maxAmount, lastDrag,
 * sliderDraggable, autoBet) and call back into syncAmountFromSlider, setAmount and moveSliderStep.
 * ConfirmListener reads amount and autoBet to call sendBet.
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.lobby.DeskInfo;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.MoneyBadge;
import callavo.gamedoithuong.online.ui.MoneyBar;
import callavo.gamedoithuong.online.ui.PlayerCard;
import callavo.gamedoithuong.online.ui.PlayerSeat2;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;

public class BetDialog {

    // --- Data ---
    long amount;
    /**
     * Smallest bet and the increment for the plus and minus buttons; set in buildWindow from the
     * player's bet step when there is no room, else from minBet times GameConfig.maxPlayers.
     */
    long step = 0;
    /**
     * Largest selectable bet, reached at the right end of the slider; starts as the player's money
     * and is then capped or replaced in buildWindow.
     */
    long maxAmount = 0;

    // --- Constants ---
    private static final float SLIDER_TRACK_LEN  = 650f;

    // --- Window ---
    private Window window;

    // --- Detail rows (bottom-left) ---
    private Image         detailBgLeft;

    // --- Quantity controls ---
    private Image         btnDecrement;
    private TableBackdrop2 chipStack;

    private Label         potLabel;
    private Label         coinNameLabel;
    private Image         coinBarBg;
    private Image         btnIncrement;
    private Image coinBarEmptyBackgroup;
    /**
     * Assigned in setPotType, which buildDetailRows calls before buildWindow scales and places
     * this widget.
     */
    private PlayerSeat2   potWidget;

    private MoneyBadge coinValueDisplay;
    private PlayerCard coinDisplay;

    // --- Slider ---
    MoneyBar slider;
    /**
     * Pointer x in slider coordinates at touch-down; dragSlider moves the slider by the drag x
     * minus this value, so the grabbed point stays under the finger.
     */
    float         lastDrag;

    // --- Quantity label ---
    private Label         labelQuantityPrefix;
    private Label         labelQuantity;
    private Label         labelHint;

    // --- Footer ---
    private ImageButton checkBet;
    int tapCount = 0;
    /**
     * Toggled by AutoLoginToggleListener and sent as the last argument of the bet request;
     * buildWindow does not reset it, so it also sets the checkbox's starting state on a later
     * opening of the same dialog.
     */
    boolean autoBet = true;
    /**
     * Cleared when dragSlider snaps the slider to an end; SliderTouchListener, or a drag back
     * inward seen by SliderDragListener, sets it again.
     */
    boolean sliderDraggable = true;

    // --- Buttons ---
    private LabeledButton    btnConfirm;
    /**
     * stageDialog holds the dialog window and stage holds the TopBanner; show() removes old ones
     * from each before adding new ones.
     */
    private Stage            stageDialog;
    private Stage            stage;
    private TopBanner        errorContainer;
    private Image            headerIcon;

    // --- State ---
    public static boolean isShowing = false;
    /**
     * Desk the dialog was opened for, or null; null switches to the player's own bet step and a
     * minimum bet of 0 in the request.
     */
    private DeskInfo        room;
    private String           typeBet;

    // -------------------------------------------------------------------------

    public BetDialog(final Stage stage, final Stage stageDialog) {
        this.stage       = stage;
        this.stageDialog = stageDialog;
    }

    // =========================================================================
    //  Build
    // =========================================================================

    public Window buildWindow(final DeskInfo room) {
        // A new window and new widgets are made on every call, and show() calls this each time the
        // dialog opens.
        this.room                           = room;
        this.window                         = new Window("", Assets.instance.skin);
        this.window.setWidth(1920);
        this.window.setHeight(1080);
        this.window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dialogBackground));


        chipStack = new TableBackdrop2(8);
        window.addActor(chipStack);

        final Image closeButton = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        closeButton.addListener(new CloseListener2(this));
        this.window.setWidth(1920);
        this.window.setHeight(1080);
        this.window.pack();
        // Centred by subtracting the packed size from the design size and halving each difference.
        this.window.setPosition(
                (AppConfig.designWidth  - this.window.getWidth())  / 2,
                (AppConfig.designHeight - this.window.getHeight()) / 2);

        // Bounds example: money 30000, minBet 100, GameConfig.timeoutMs 200 and
        // GameConfig.maxPlayers 5 give maxAmount min(30000, 20000) = 20000 and step 500. Without a
        // room the money is ignored and maxAmount becomes step times GameConfig.timeoutMs.
        this.maxAmount = GameConfig.roomDetails.money;
        if (room == null) {

            this.step      = GameConfig.playerStats.betStep;
            this.maxAmount = this.step * GameConfig.timeoutMs;
        } else {
            if (this.maxAmount > room.minBet * GameConfig.timeoutMs) {
                this.maxAmount = room.minBet * GameConfig.timeoutMs;
            }
            this.step = room.minBet * GameConfig.maxPlayers;
        }

        window.addListener(new TapCounterListener(this));

        // Header
        final Label dtNameLabel = new Label(Assets.getString("wdpkj-bcmv"),
                Assets.instance.skin,
                "avobold-font",
                new Color(-323013121));
        dtNameLabel.setFontScale(1.4f);
        dtNameLabel.setAlignment(Align.center);
        // Centred by half its own width, which a Label takes from its text when constructed.
        dtNameLabel.setPosition(AppConfig.designWidth / 2f - dtNameLabel.getWidth() / 2f, 770);
        window.addActor(dtNameLabel);


        final Image betEdgeRect = new Image(Assets.getPatchDrawable("db-ung-bg3"));
        betEdgeRect.setWidth(1257);
        betEdgeRect.setHeight(372);
        betEdgeRect.setPosition(AppConfig.designWidth / 2f - betEdgeRect.getWidth() / 2f, 358);
        window.addActor(betEdgeRect);




        // Must run before rightShift is read and before potWidget is used below, since it creates
        // detailBgLeft and, through setPotType, potWidget.
        buildDetailRows(room);

        // Right edge of the left panel, 334 + 336 = 670 with the sizes set in buildDetailRows; the
        // whole coin bar is laid out from it.
        float rightShift = detailBgLeft.getX() + detailBgLeft.getWidth();

       //coin Icon
        coinDisplay = new PlayerCard(GameConfig.roomDetails.avatar,108, 108,1,GameConfig.roomDetails.vipLevel
                , 1f, false, 0f, 0f, false);
        coinDisplay.setPosition(780, 646);
        window.addActor(coinDisplay);
        //coin name
        coinNameLabel = new Label(GameConfig.roomDetails.nickname, Assets.instance.skin,"roboto-font", new Color(-4637953));
        coinNameLabel.setAlignment(Align.left);
        coinNameLabel.setPosition(coinDisplay.getX()+  84, coinDisplay.getY() + 10);

        window.addActor(coinNameLabel);

        //coin amount
        coinValueDisplay = new MoneyBadge();
        coinValueDisplay.setAmount(GameUtils.formatWithDots(GameConfig.roomDetails.money));
        coinValueDisplay.setPosition(coinDisplay.getX()+  84, 590);
        window.addActor(coinValueDisplay);

        //coin icon
        headerIcon = new Image(Assets.instance.skin.getDrawable("db-change-coin"));
        headerIcon.setPosition(1145 , 624);
        window.addActor(headerIcon);

        potWidget.setScale(0.7f);
        potWidget.setPosition(1270, 545);
        window.addActor(potWidget);




        buildCoinBar(rightShift);


        // Quantity row: prefix label + quantity value label
        labelQuantityPrefix = new Label(Assets.getString("wdpkj-scmv") + " ",
                Assets.instance.skin,
                "roboto-font",
                new Color(1935642623));
         labelQuantity = new Label(GameUtils.formatWithDots(step),
                Assets.instance.skin,
                "avobold-font",
                new Color(-2540545));

        labelQuantityPrefix.setPosition(873, 398);
        // Placed right after the prefix, using the prefix's text width, so both read as one line.
        labelQuantity.setPosition(labelQuantityPrefix.getX() + labelQuantityPrefix.getWidth(), 398);

        window.addActor(labelQuantityPrefix);
        window.addActor(labelQuantity);




        // Auto-bet checkbox + hint + OK
        checkBet = new ImageButton(Assets.instance.skin, "check-autologin");
        checkBet.setChecked(autoBet);
        checkBet.addListener(new AutoLoginToggleListener(this));




        labelHint = new Label(Assets.getString("wdpkj-tdmtc"),
                Assets.instance.skin,
                "roboto-font",
                new Color(1734310399));
        labelHint.setPosition(390, 290);
        window.addActor(labelHint);

        btnConfirm = new LabeledButton("OK", "db-btn-5", 1.1f, -1);
        btnConfirm.setPosition(1350,275);
        btnConfirm.addListener(new ConfirmListener(this));
        window.addActor(btnConfirm);

        closeButton.setPosition(1600, 830);
        checkBet.setPosition(335,288);

        window.addActor(closeButton);

        window.addActor(checkBet);


        // Makes amount match the slider's left end; must come after labelQuantity exists, because
        // setAmount writes to it.
        setAmount(step);

        return this.window;
    }

    // =========================================================================
    //  Coin bar (bar + slider + buttons)
    // =========================================================================

    private void buildCoinBar(final float rightShift) {
        // Lays out, left to right from rightShift: minus button, empty bar, fill bar, slider in a
        // scroll pane and plus button; with rightShift 670 the minus sits at x 705 and the plus at
        // 1518.
        btnDecrement = new Image(Assets.instance.skin.getDrawable("subtract-icon"));
        btnDecrement.addListener(new DecreaseListener(this));
        btnDecrement.setPosition(35 + rightShift, 476);
        window.addActor(btnDecrement);

        coinBarEmptyBackgroup = new Image(Assets.getPatchDrawable("db-xito-money-bar"));
        coinBarEmptyBackgroup.setWidth(727);
        coinBarEmptyBackgroup.setHeight(55);
        coinBarEmptyBackgroup.setPosition(94 + rightShift, 464);
        window.addActor(coinBarEmptyBackgroup);


        coinBarBg = new Image(Assets.instance.skin.getDrawable("db-phongcho-money-bgbar"));
        coinBarBg.setPosition(90 + rightShift, 460);
        // Fill image; dragSlider and nudgeSlider show or hide it by the slider's x.
        window.addActor(coinBarBg);

        Table timesSlider = new Table();

        // The slider sits in a Table inside a ScrollPane, so its x runs from 0 at the left end to
        // SLIDER_TRACK_LEN at the right, measured inside the pane's content.
        slider = new MoneyBar(this);
        slider.buildLayout();
        slider.addListener(new SliderTouchListener(this));
        slider.addListener(new SliderDragListener(this));

        timesSlider.addActor(slider);

        final ScrollPane timesScroller = new ScrollPane(timesSlider, Assets.instance.skin);
        timesScroller.setWidth(SLIDER_TRACK_LEN + 59);
        timesScroller.setHeight(52);
        timesScroller.setPosition(104 + rightShift, 467);
        this.window.addActor(timesScroller);

        btnIncrement = new Image(Assets.instance.skin.getDrawable("plus-icon"));
        btnIncrement.addListener(new IncreaseListener(this));
        btnIncrement.setPosition(848 + rightShift, 476);
        this.window.addActor(btnIncrement);
    }

    /** Maps the slider position linearly onto the range from step to maxAmount. */
    final void syncAmountFromSlider() {
        // The ends are set apart so they give step and maxAmount exactly. Between them, x 325 with
        // step 1000 and maxAmount 50000 gives 325 * 49000 / 650 + 1000 = 25500; x is cut to an int
        // and multiplied before the division. An x outside 0..650 leaves amount as it was.
        if (slider.getX() == 0.0F) {
            this.setAmount(this.step);
        } else if (this.slider.getX() == SLIDER_TRACK_LEN) {
            this.setAmount(this.maxAmount);
        } else if (this.slider.getX() > 0.0F && this.slider.getX() < SLIDER_TRACK_LEN) {
            this.setAmount((int)this.slider.getX() * (this.maxAmount - this.step) / 650L + this.step);
        }

    }

    /**
     * Moves only while x lies within 0..SLIDER_TRACK_LEN, checked before moving, so one move can
     * carry it past an end; the next drag event then snaps it to that end and clears
     * sliderDraggable. The fill image shows once x passes 5.
     */
    void dragSlider(float event, float y) {
        // setOrigin(int) takes an Align value, and 1 is Align.center.
        this.slider.setOrigin(1);
        if (this.slider.getX() >= 0.0F && this.slider.getX() <= SLIDER_TRACK_LEN) {
            this.slider.moveBy(event - this.lastDrag, 0.0F);
            if (this.slider.getX() > 5.0F) {
                this.coinBarBg.setVisible(true);
            } else {
                this.coinBarBg.setVisible(false);
            }
        } else if (this.slider.getX() < 0.0F) {
            this.sliderDraggable = false;
            this.slider.setPosition(0.0F, 0.0F);
        } else if (this.slider.getX() > SLIDER_TRACK_LEN) {
            this.slider.setPosition(SLIDER_TRACK_LEN, 0.0F);
            this.slider.toFront();
            this.sliderDraggable = false;
        }

    }

    public long getAmount() {
        return this.amount;
    }






    /**
     * Records the amount and refreshes the label but does not move the slider, so callers keep the
     * two in step themselves.
     */
    public void setAmount(long amount) {
        this.amount = amount;
        this.updateAmountLabel(amount);
    }

    public void updateAmountLabel(long value) {
        this.labelQuantity.setText(GameUtils.formatWithDots(value));
    }

    /** Moves slider one step visually (used by +/- buttons). */
    public void moveSliderStep(int direction) {
        // Direction 1 moves right and 2 moves left by 16.2; other values do nothing. It neither
        // clamps to the track nor changes amount, which the plus and minus listeners set
        // themselves.
        if (direction == 1) {
            this.slider.setPosition(this.slider.getX() + 16.2F, 0.0F);
        } else if (direction == 2) {
            this.slider.setPosition(this.slider.getX() - 16.2F, 0.0F);
        }

    }



    /** Moves the slider by an offset in the given direction, clamped to the track, then syncs the amount. */
    public void nudgeSlider(final float origin, final int amount) {


        // Case 1 moves right by origin, stopping at SLIDER_TRACK_LEN. Case 2 moves left by
        // SLIDER_TRACK_LEN minus origin, stopping at 5: origin 600 and x 300 give 250. Both cases
        // show the fill image, and the amount is then recomputed from the new position.
        switch (amount) {
            case 1:
                if (this.slider.getX() + origin > SLIDER_TRACK_LEN) {
                    this.slider.setPosition(SLIDER_TRACK_LEN, 0.0F);
                    this.coinBarBg.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() + origin, 0.0F);
                    this.coinBarBg.setVisible(true);
                }
                break;
            case 2:
                if (this.slider.getX() - (SLIDER_TRACK_LEN - origin) < 5.0F) {
                    this.slider.setPosition(5.0F, 0.0F);
                    this.coinBarBg.setVisible(true);
                } else {
                    this.slider.setPosition(this.slider.getX() - (SLIDER_TRACK_LEN - origin), 0.0F);
                    this.coinBarBg.setVisible(true);
                }
                break;
            default:
                break;
        }

        this.syncAmountFromSlider();
    }


    /**
     * Left panel: frame, game picture, caption and a pot frame with the room's bet centred in it.
     * Without a room the text is 0; for seatIndex 3 it is half of minBet, a slash, then minBet, so
     * 100 gives 50/100; otherwise minBet alone.
     */
    private void buildDetailRows(DeskInfo room) {
        detailBgLeft = new Image(Assets.getPatchDrawable("db-left-coin-bg"));
        detailBgLeft.setWidth(336);
        detailBgLeft.setHeight(364);
        detailBgLeft.setPosition(334, 363);

        window.addActor(detailBgLeft);

        // Must run before the picture is made, because it sets typeBet, the drawable name used
        // next.
        setPotType(room);
        Image imagePot = new Image(Assets.instance.skin.getDrawable(typeBet));
        imagePot.setWidth(269);
        imagePot.setHeight(171);

        imagePot.setPosition(detailBgLeft.getX() + detailBgLeft.getWidth()/2 - imagePot.getWidth()/2, 530);
        window.addActor(imagePot);

       Label detailLabel7 = new Label("Mức cược phòng", Assets.instance.skin,"helvet-font", new Color(-2540545));


        detailLabel7.setPosition(detailBgLeft.getX() + detailBgLeft.getWidth()/2 - detailLabel7.getWidth()/2, 465);
        window.addActor(detailLabel7);


        Image potBg = new Image(Assets.instance.skin.getDrawable("home-pot-frame"));

        potBg.setHeight(62);
        potBg.setPosition(detailBgLeft.getX() + detailBgLeft.getWidth()/2 - potBg.getWidth()/2, 387);
        window.addActor(potBg);

        if(room == null){
            this.potLabel = new Label("0", Assets.instance.skin,"helvet-font", new Color(-20160257));

        }
        else{
            if(GameConfig.seatIndex == 3 ){
                this.potLabel = new Label(room.minBet /2 + "/" + room.minBet, Assets.instance.skin,"helvet-font", new Color(-20160257));
            }
            else{
                this.potLabel = new Label(room.minBet+"", Assets.instance.skin,"helvet-font", new Color(-20160257));
            }
        }

        potLabel.setPosition(potBg.getX() + potBg.getWidth()/2 - potLabel.getWidth()/2, potBg.getY() + potBg.getHeight()/2 - potLabel.getHeight()/2);
        window.addActor(potLabel);
    }

    /**
     * seatIndex 2, 3 and 13 each get their own picture name and PlayerSeat2; any other value
     * leaves typeBet and potWidget unchanged.
     */
    private void setPotType(DeskInfo room) {
        switch (GameConfig.seatIndex){
            case 2:
                this.typeBet = "xito-game";
                potWidget = new PlayerSeat2(room,5,0);
                break;
            case 3:
                this.typeBet = "poker";
                potWidget = new PlayerSeat2(room,7,0);
                break;
            case 13:
                this.typeBet = "lieng-game";
                potWidget = new PlayerSeat2(room,6,0);
                break;
            default:
                break;
        }
    }

    /**
     * Both branches first hide and remove every TopBanner from stage and every Window from
     * stageDialog; toArray gives a copy, so removing while looping is allowed. Showing rebuilds
     * the window, adds a fresh TopBanner at (-300, -100) and scales the window from 0.8 to 1
     * around its centre with swingOut over 0.2 s, or at once if not animated. Hiding queues a
     * touch disable followed by a fade to alpha 0 over 0.3 s.
     */
    public void show(boolean shown, boolean animated, DeskInfo room) {
        this.room = room;
        for (Actor container : this.stage.getActors().toArray()) {
            if (container instanceof TopBanner) {
                container.setVisible(false);
                this.stage.getActors().removeValue(container, true);
            }
        }

        for (Actor container : this.stageDialog.getActors().toArray()) {
            if (container instanceof Window) {

                this.stageDialog.getActors().removeValue(container, true);
            }
        }

        float duration;
        if (shown) {
            this.window = this.buildWindow(room);
            this.errorContainer = new TopBanner();
            this.errorContainer.setPosition(-300.0F, -100.0F);
            this.stage.addActor(this.errorContainer);
            this.stageDialog.addActor(this.window);
            duration = animated ? 0.2F : 0.0F;
            Touchable enabled = Touchable.enabled;
            Interpolation swingOut = Interpolation.swingOut;
            this.window.setOrigin(960.0F, 540.0F);
            this.window.setScale(0.8F);
            ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, duration, swingOut);
            this.window.addAction(Actions.sequence(Actions.touchable(enabled), scaleAction));
        } else {
            duration = animated ? 0.3F : 0.0F;
            Touchable disabled = Touchable.disabled;
            this.window.addAction(Actions.sequence(Actions.touchable(disabled), Actions.alpha(0.0F, duration)));
        }

    }

    /**
     * Stores amount in GameConfig.startTime, then builds the request from seatIndex, the player's
     * userId, the room's minBet (0 without a room), the amount and the flag, and sends it through
     * NetworkSender; ConfirmListener passes autoBet as the flag.
     */
    public void sendBet(final int amount, final boolean assetsManager) {
        GameConfig.startTime = amount;
        ServerMessage sendReq;
        if (this.room == null) {
            sendReq = RequestFactory.buildBetRequest(GameConfig.seatIndex, GameConfig.roomDetails.userId, 0, amount, assetsManager);
        } else {
            sendReq = RequestFactory.buildBetRequest(GameConfig.seatIndex, GameConfig.roomDetails.userId, this.room.minBet, amount, assetsManager);
        }

        NetworkSender.send(sendReq);
    }
}
