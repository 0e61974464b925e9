/*
 * Each showKeyboard overload calls its own create method. That method refills the single reused
 * window with a backdrop, caption, input field and a confirm/cancel pair, then the overload adds
 * the window to uiStage and plays a scale pop-in. Listeners are given this helper plus the
 * caller's fields, so they see whichever inputField, buttons and flags the latest create left
 * behind. Closing always goes through hide(), which empties the window and clears active and
 * persistent, and then sweeps TopBanner actors from the stage that variant used. A create method
 * must run before enablePasswordMode or attachPlaceholderToggle, because both act on the current
 * inputField.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Builds and shows a full-screen text-input overlay whose value is written back to a caller's
 * TextField or sent as a message. One Window instance is reused: each create method fills it and
 * hide() empties it. A TopBanner goes on either stage or uiStage, and the close path must sweep
 * the same stage.
 */
public class KeyboardHelper {
    /**
     * Copied from GameConfig.minBet each time the label variant is built.
     */
    public long feeRate;
    /**
     * Package-private, and every create method replaces it with a new TextField. It is null before
     * the first create, and enablePasswordMode and attachPlaceholderToggle act on whatever it
     * holds at the time.
     */
    TextField inputField;
    /**
     * True from the end of any create method until hide() runs.
     */
    public boolean active = false;
    /**
     * Holds only the newest banner. Closing never uses this reference; it sweeps a stage's actors
     * instead, so older banners are removed as well.
     */
    private TopBanner topBanner;
    /**
     * Rebuilt by every create method; hide() drops it with the other children when it empties the
     * window.
     */
    private Image background;
    /**
     * Most variants place both at the same spot, and the create method shows exactly one of them
     * depending on whether the starting text is empty.
     */
    Image confirmButton, cancelButton;
    /**
     * Set by the text variant of showKeyboard() and cleared by hide().
     */
    public boolean persistent = false;
    /**
     * Created once and reused, so everything added to it lives only until hide() clears it.
     */
    private Window dialogWindow = new Window("", Assets.instance.skin);
    /**
     * Receives the banners of the text and label variants; only setShown and the matching
     * showKeyboard branches sweep it.
     */
    private Stage stage;
    /**
     * Always holds the dialog window and the keyboard focus, and also receives the banners of the
     * mode and simple variants.
     */
    private Stage uiStage;

    /**
     * Only stores both stages; nothing is built until a create method or showKeyboard runs.
     */
    public KeyboardHelper(Stage stage, Stage uiStage) {
        this.stage = stage;
        this.uiStage = uiStage;
    }

    /**
     * Text variant: starts the field with initialValue, and secure masks it. The banner goes on
     * stage, so this variant is closed with setShown or the matching showKeyboard(false, ...).
     */
    public Window createWindowWithText(final TextField target, String initialValue, boolean secure) {
        // Asks the platform for its onscreen keyboard before building; only setShown and hideUi
        // ask to hide it again.
        Gdx.input.setOnscreenKeyboardVisible(true);
        // The window covers the whole 1920x1080 design area.
        dialogWindow.setWidth(1920f);
        dialogWindow.setHeight(1080f);
        // A new banner is made on each show. Its listener is given this helper and the caller's
        // field, so a tap on the banner can act on the open dialog.
        topBanner = new TopBanner();
        topBanner.addListener(new ConfirmClickListener(this, target));
        topBanner.setPosition(-300, -100);
        stage.addActor(topBanner);
        dialogWindow.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        dialogWindow.pack();
        dialogWindow.setTouchable(Touchable.enabled);
        background = new Image(Assets.getPatchDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920f);
        background.setHeight(900f);
        // Added first so it draws under everything else, because scene2d draws a group's children
        // in the order they were added.
        dialogWindow.addActor(background);

        // Color takes packed RGBA8888, so the final FF byte means fully opaque.
        Label lblMessage = new Label(target.getMessageText(), Assets.instance.skin, "roboto-font", new Color(0x5D4C76FF));
        lblMessage.setWidth(300);
        lblMessage.setHeight(30);
        lblMessage.setAlignment(Align.left);
        lblMessage.setPosition(40, 840);
        dialogWindow.addActor(lblMessage);

        Image inputBackground = new Image(Assets.getPatchDrawable("db-input-bg"));
        inputBackground.setAlign(Align.center);
        inputBackground.setWidth(1846f);
        inputBackground.setHeight(160f);
        inputBackground.setPosition(37, 650f);
        // The input backdrop is added before the field, so the field draws over it.
        dialogWindow.addActor(inputBackground);

        // Must be assigned before enablePasswordMode or attachPlaceholderToggle, which both act on
        // this field.
        inputField = new TextField(null, Assets.instance.skin, "login");
        inputField.setMessageText(Assets.getString("wdip-mes"));
        if (secure) {
            enablePasswordMode();
        }
        inputField.setText(initialValue);
        inputField.setOnscreenKeyboard(new ShowKeyboardHandler(this));
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650f); // Đặt vị trí TextField cho Input
        attachPlaceholderToggle();
        dialogWindow.addActor(inputField);
        confirmButton = ImageFactory.createImage("btn-enter-input");
        // TrimSubmitListener is given this helper and the caller's field. Confirm is added before
        // cancel here, so cancel lies on top at the shared spot.
        confirmButton.addListener(new TrimSubmitListener(this, target));
        confirmButton.setZIndex(1);
        confirmButton.setPosition(1760, 680f);
        confirmButton.setOrigin(Align.center);
        dialogWindow.addActor(confirmButton);
        // Set only once the dialog is fully built; hide() is the only place that clears it.
        active = true;
        // Focus is set on uiStage, the stage that will hold the window, so key events reach the
        // new field.
        uiStage.setKeyboardFocus(inputField);
        // libGDX clamps the caret to the text length, so 100 puts it after any shorter initial
        // text.
        inputField.setCursorPosition(100);
        cancelButton = ImageFactory.createImage("btn-cancel-input");
        cancelButton.setOrigin(Align.center);
        cancelButton.addListener(new ClearFieldSubmitListener(this, target));
        // Same spot as confirmButton. The check below keeps exactly one visible: confirm when the
        // trimmed text is non-empty, cancel otherwise.
        cancelButton.setPosition(1760, 680f);
        dialogWindow.addActor(cancelButton);
        // Example: an initialValue of three spaces trims to length 0, so cancel shows; "abc" gives
        // length 3, so confirm shows.
        if (inputField.getText().trim().toString().length() != 0) {
            confirmButton.setVisible(true);
            cancelButton.setVisible(false);
        } else {
            confirmButton.setVisible(false);
            cancelButton.setVisible(true);
        }
        return dialogWindow;
    }

    /**
     * Acts on the current inputField, so call it only after a create method has assigned that
     * field.
     */
    public void enablePasswordMode() {
        inputField.setPasswordMode(true);
        inputField.setPasswordCharacter('*');
    }

    /**
     * Label variant: type 1 edits amount, and type 2 edits result with digits only. Any other type
     * gets no caption, an empty field and no field listener. The banner goes on stage.
     */
    public Window createWindowWithLabels(final TextField amount, final TextField result, Label lblAtm, Label lblBal,
            int type) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialogWindow.setWidth(1920f);
        dialogWindow.setHeight(1080f);
        topBanner = new TopBanner();
        topBanner.setPosition(-300, -100);
        // The banner listener is given the same six inputs as the confirm button's
        // AmountFieldListener below.
        topBanner.addListener(new AmountCalcListener(this, type, amount, result, lblAtm, lblBal));
        stage.addActor(topBanner);
        dialogWindow.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        dialogWindow.pack();
        dialogWindow.setTouchable(Touchable.enabled);
        background = new Image(Assets.getPatchDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920f);
        background.setHeight(900f);
        dialogWindow.addActor(background);

        // The caption comes from the field being edited: amount's hint for type 1, result's hint
        // for type 2.
        if (type == 1) {
            Label lblMessageA = new Label(amount.getMessageText(), Assets.instance.skin, "roboto-font",
                    new Color(0x5D4C76FF));
            lblMessageA.setWidth(300);
            lblMessageA.setHeight(30);
            lblMessageA.setAlignment(Align.left);
            lblMessageA.setPosition(40, 840);
            dialogWindow.addActor(lblMessageA);
        } else if (type == 2) {
            Label lblMessageB = new Label(result.getMessageText(), Assets.instance.skin, "roboto-font",
                    new Color(0x5D4C76FF));
            lblMessageB.setWidth(300);
            lblMessageB.setHeight(30);
            lblMessageB.setAlignment(Align.left);
            lblMessageB.setPosition(40, 840);
            dialogWindow.addActor(lblMessageB);
        }

        Image inputBackground = new Image(Assets.getPatchDrawable("db-input-bg"));
        inputBackground.setAlign(Align.center);
        inputBackground.setWidth(1846f);
        inputBackground.setHeight(160f);
        inputBackground.setPosition(37, 650f);
        dialogWindow.addActor(inputBackground);

        // Taken at build time, so a later change to GameConfig.minBet is seen only on the next
        // show.
        feeRate = GameConfig.minBet;
        inputField = new TextField(null, Assets.instance.skin, "login");
        inputField.setMessageText(Assets.getString("wdip-mes"));

        if (type == 1) {
            // Type 1 starts from amount's text and has no digit filter, so any typed character is
            // accepted.
            inputField.setText(amount.getText());
            inputField.addListener(new RateValidationListener(this, result, amount));
        } else if (type == 2) {
            inputField.setText(result.getText());
            // DigitsOnlyFilter rejects every typed character that is not a digit.
            restrictToDigits(inputField);
            // InputLimitListener, like RateValidationListener, is given result first and then
            // amount.
            inputField.addListener(new InputLimitListener(this, result, amount));
        }

        // Added for every type, including types that get no other field listener.
        attachPlaceholderToggle();
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650f); // Đặt vị trí TextField cho Input
        dialogWindow.addActor(inputField);
        cancelButton = ImageFactory.createImage("btn-cancel-input");
        // Cancel is given only lblAtm, not the fields or the type.
        cancelButton.addListener(new ClearLabelListener(this, lblAtm));
        cancelButton.setPosition(1760, 680f);
        cancelButton.setOrigin(Align.center);
        dialogWindow.addActor(cancelButton);
        confirmButton = ImageFactory.createImage("btn-enter-input");
        // Added after cancel, so at the shared spot confirm draws on top and, when both are
        // visible, receives the hit first.
        confirmButton.addListener(new AmountFieldListener(this, type, amount, result, lblAtm, lblBal));
        confirmButton.setZIndex(1);
        confirmButton.setPosition(1760, 680f);
        confirmButton.setOrigin(Align.center);
        dialogWindow.addActor(confirmButton);
        active = true;
        uiStage.setKeyboardFocus(inputField);
        inputField.setCursorPosition(100);

        // Example: type 1 with amount text "500" shows confirm. Any type other than 1 or 2 leaves
        // the field empty, so cancel shows.
        if (inputField.getText().trim().toString().length() != 0) {
            confirmButton.setVisible(true);
            cancelButton.setVisible(false);
        } else {
            confirmButton.setVisible(false);
            cancelButton.setVisible(true);
        }
        return dialogWindow;
    }

    /**
     * When visible, rebuilds the window and scales it from 0.8 to 1 about its centre. When hidden,
     * empties the window and removes every TopBanner on stage.
     */
    public void showKeyboard(boolean visible, boolean animated, TextField amount, TextField result, Label lblAtm, Label lblBal,
            int type) {
        if (visible) {
            if (dialogWindow != null) {
                // dialogWindow is assigned at construction, so this rebuild runs on every show.
                dialogWindow = createWindowWithLabels(amount, result, lblAtm, lblBal, type);
            }
            dialogWindow.setVisible(true);
            // The window is added again on every show; addActor first detaches it from any current
            // parent.
            uiStage.addActor(dialogWindow);
            // With animated false the duration is 0, and the window snaps to full size on the next
            // act.
            float duration = animated ? 0.2f : 0;
            // visible is always true in this branch, so touchable is always Touchable.enabled.
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            // 960,540 is the centre of the 1920x1080 window, so the pop-in grows from the middle.
            dialogWindow.setOrigin(960, 540);
            // Set at once, so the first drawn frame already shows the window at 80 percent size
            // before the action starts.
            dialogWindow.setScale(0.8f);
            // swingOut overshoots past 1 briefly before settling, which gives the pop-in its
            // bounce.
            ScaleToAction scale = Actions.scaleTo(1, 1, duration, easing);
            // Touchability is set first, so the window accepts input from the start of the pop-in.
            dialogWindow.addAction(Actions.sequence(Actions.touchable(touchable), scale));
        } else {
            // hide() runs before the sweep, so the window is emptied even when no banner is left
            // on stage.
            hide();
            // Removal is queued as an action, so the actor array is not changed during this loop.
            // setVisible hides the banner at once; the next act removes it.
            for (Actor a : stage.getActors()) {
                if (a instanceof TopBanner) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }

    /**
     * Message variant: mode 3 edits target with a cancel/confirm pair. Any other mode sends the
     * text as a message to uid on confirm. The banner goes on uiStage, so close this variant
     * through hideUi.
     */
    public Window createWindowWithMode(final TextField target, int mode, int uid) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialogWindow.setWidth(1920f);
        dialogWindow.setHeight(1080f);
        topBanner = new TopBanner();
        topBanner.setPosition(-300, -100);
        // Taps on the banner go to ClearAndHideClickListener, which is given target but neither
        // uid nor mode.
        topBanner.addListener(new ClearAndHideClickListener(this, target));
        uiStage.addActor(topBanner);
        dialogWindow.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        dialogWindow.pack();
        dialogWindow.setTouchable(Touchable.enabled);

        background = new Image(Assets.getPatchDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920f);
        background.setHeight(900f);
        dialogWindow.addActor(background);

        Label lblMessage = new Label(target.getMessageText(), Assets.instance.skin, "roboto-font", new Color(0x5D4C76FF));
        lblMessage.setWidth(300);
        lblMessage.setHeight(30);
        lblMessage.setAlignment(Align.left);
        lblMessage.setPosition(40, 840);
        dialogWindow.addActor(lblMessage);

        Image inputBackground = new Image(Assets.getPatchDrawable("db-input-bg"));
        inputBackground.setAlign(Align.center);
        inputBackground.setWidth(1846f);
        inputBackground.setHeight(160f);
        inputBackground.setPosition(37, 650f);
        dialogWindow.addActor(inputBackground);

        // An empty, full-width label across the top of the panel. It serves only as a tap target
        // that clears target and closes.
        Label close = new Label("", Assets.instance.skin, "roboto-font", new Color(0xD6C8F5FF));
        close.setWidth(1920);
        close.setHeight(200);
        close.setFontScale(1.2f);
        close.setAlignment(Align.center);
        close.setPosition(0, 850);
        dialogWindow.addActor(close);
        close.addListener(new ClearAndHideLabelClickListener(this, target));

        inputField = new TextField(null, Assets.instance.skin, "login");
        inputField.setMessageText(Assets.getString("wdip-mes"));
        // Starts from target's text; this variant adds no filter and no masking for any mode.
        inputField.setText(target.getText());
        // Uses ShowKeyboardCallback as its onscreen keyboard handler, a different class from the
        // one in each other variant.
        inputField.setOnscreenKeyboard(new ShowKeyboardCallback(this));
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650f);
        dialogWindow.addActor(inputField);
        // Only mode 3 gets a cancel button and the empty/non-empty toggle. In other modes confirm
        // is always visible.
        if (mode != 3) {
            confirmButton = ImageFactory.createImage("btn-enter-input");
            // SubmitClickListener is given this helper, uid and mode, but not target.
            confirmButton.addListener(new SubmitClickListener(this, uid, mode));
        } else {
            attachPlaceholderToggle();
            cancelButton = ImageFactory.createImage("btn-cancel-input");
            cancelButton.addListener(new CancelClickListener(this, target));
            // Cancel sits at 1730,650, offset from confirm's 1760,680, unlike the other variants
            // where both share one spot.
            cancelButton.setPosition(1730f, 650f);
            cancelButton.setOrigin(Align.center);
            dialogWindow.addActor(cancelButton);
            confirmButton = ImageFactory.createImage("btn-enter-input");
            // In mode 3, confirm gets CopyFieldAndCloseListener with target instead of the
            // uid-based submit.
            confirmButton.addListener(new CopyFieldAndCloseListener(this, target));
            if (inputField.getText().trim().toString().length() != 0) {
                confirmButton.setVisible(true);
                cancelButton.setVisible(false);
            } else {
                confirmButton.setVisible(false);
                cancelButton.setVisible(true);
            }
        }
        // Runs for both branches, so whichever confirm was built is placed at 1760,680 and added
        // after every other child.
        confirmButton.setZIndex(1);
        confirmButton.setPosition(1760, 680f);
        confirmButton.setOrigin(Align.center);
        dialogWindow.addActor(confirmButton);
        active = true;
        uiStage.setKeyboardFocus(inputField);
        // Clamped to the text length, which places the caret at the end.
        inputField.setCursorPosition(1000);
        return dialogWindow;
    }

    /**
     * Works like the label variant, except that hiding sweeps TopBanners from uiStage, where this
     * variant put them.
     */
    public void showKeyboard(boolean visible, boolean animated, TextField target, int mode, int uid) {
        if (visible) {
            if (dialogWindow != null) {
                dialogWindow = createWindowWithMode(target, mode, uid);
            }
            dialogWindow.setVisible(true);
            uiStage.addActor(dialogWindow);
            float duration = animated ? 0.2f : 0;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            dialogWindow.setOrigin(960, 540);
            dialogWindow.setScale(0.8f);
            ScaleToAction scale = Actions.scaleTo(1, 1, duration, easing);
            dialogWindow.addAction(Actions.sequence(Actions.touchable(touchable), scale));
        } else {
            // Neither hide() nor this sweep asks to hide the onscreen keyboard; setShown and
            // hideUi do.
            hide();
            for (Actor a : uiStage.getActors()) {
                if (a instanceof TopBanner) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }

    /**
     * Simple variant: type picks the input rule. Its banner goes on uiStage and has no listener.
     */
    public Window createWindowSimple(final TextField target, int type) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialogWindow.setWidth(1920f);
        dialogWindow.setHeight(1080f);
        topBanner = new TopBanner();
        topBanner.setPosition(-300, -100);
        // setShown sweeps only stage, so it never removes this banner; hideUi does.
        uiStage.addActor(topBanner);
        dialogWindow.setBackground(new TextureRegionDrawable(Assets.instance.textures.windowBackground));
        dialogWindow.pack();
        dialogWindow.setTouchable(Touchable.enabled);

        // Full-screen backdrop, added first so it lies under the panel. Taps outside the panel
        // reach its listener.
        Image tranfer = new Image(Assets.getPatchDrawable("tranferent"));
        // Sized from AppConfig's design size, whereas the panel parts use fixed 1920-wide values.
        tranfer.setWidth(AppConfig.designWidth);
        tranfer.setHeight(AppConfig.designHeight);
        tranfer.setPosition(0, 0);
        dialogWindow.addActor(tranfer);

        background = new Image(Assets.getPatchDrawable("db-banphim-bg"));
        background.setAlign(Align.center);
        background.setWidth(1920f);
        background.setHeight(900f);
        dialogWindow.addActor(background);

        Image inputBackground = new Image(Assets.getPatchDrawable("db-input-bg"));
        inputBackground.setAlign(Align.center);
        inputBackground.setWidth(1846f);
        inputBackground.setHeight(160f);
        inputBackground.setPosition(37, 650f);
        dialogWindow.addActor(inputBackground);

        Label lblMessage = new Label(target.getMessageText(), Assets.instance.skin, "roboto-font", new Color(0x5D4C76FF));
        lblMessage.setWidth(300);
        lblMessage.setHeight(30);
        lblMessage.setAlignment(Align.left);
        lblMessage.setPosition(40, 840);
        dialogWindow.addActor(lblMessage);

        inputField = new TextField(null, Assets.instance.skin, "login");
        // These types accept digits only.
        if (type == 1
                || type == 4 || type == 7
                || type == 11 || type == 13
                || type == 14) {
            restrictToDigits(inputField);
        } else if (type == 8 || type == 9
                || type == 10) {
            // These types are masked. The call acts on inputField, so it must follow the
            // assignment above.
            this.enablePasswordMode();
        }
        inputField.setText(target.getText().toString());
        // Uses ShowKeyboardListener as the onscreen keyboard handler for this variant.
        inputField.setOnscreenKeyboard(new ShowKeyboardListener(this));
        attachPlaceholderToggle();
        inputField.setWidth(1640);
        inputField.setHeight(148);
        inputField.setPosition(70, 650f); // Đặt vị trí TextField cho Input
        dialogWindow.addActor(inputField);

        cancelButton = ImageFactory.createImage("btn-cancel-input");
        // Cancel is given only this helper, with no reference to target.
        cancelButton.addListener(new CloseAndHideKeyboardListener(this));
        cancelButton.setPosition(1760, 680f);
        cancelButton.setOrigin(Align.center);
        dialogWindow.addActor(cancelButton);

        confirmButton = ImageFactory.createImage("btn-enter-input");
        // Confirm and the backdrop are both given target, but they use different listener classes:
        // CopyFieldListener and CopyFieldCloseListener.
        confirmButton.addListener(new CopyFieldListener(this, target));
        tranfer.addListener(new CopyFieldCloseListener(this, target));

        confirmButton.setZIndex(1);
        confirmButton.setPosition(1760, 680f);
        confirmButton.setOrigin(Align.center);
        dialogWindow.addActor(confirmButton);
        active = true;
        uiStage.setKeyboardFocus(inputField);
        inputField.setCursorPosition(100);
        // Unlike the mode variant, this variant runs the confirm/cancel check for every type.
        if (inputField.getText().trim().toString().length() != 0) {
            confirmButton.setVisible(true);
            cancelButton.setVisible(false);
        } else {
            confirmButton.setVisible(false);
            cancelButton.setVisible(true);
        }
        return dialogWindow;
    }

    /**
     * Only shows the dialog. With visible false nothing happens, so close this variant with
     * hideUi.
     */
    public void showKeyboard(boolean visible, boolean animated, TextField target, int type) {
        if (visible) {
            if (dialogWindow != null) {
                dialogWindow = createWindowSimple(target, type);
            }
            dialogWindow.setVisible(true);
            uiStage.addActor(dialogWindow);
            float duration = animated ? 0.2f : 0;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            dialogWindow.setOrigin(960, 540);
            dialogWindow.setScale(0.8f);
            ScaleToAction scale = Actions.scaleTo(1, 1, duration, easing);
            dialogWindow.addAction(Actions.sequence(Actions.touchable(touchable), scale));
        }
    }

    /**
     * @param visible    dialog status
     * @param animated   change status with animation
     * @param target     target TextField
     * @param defaultMsg initial text of the input field
     * @param secure     show the input as a password
     */
    public void showKeyboard(boolean visible, boolean animated, final TextField target, String defaultMsg, boolean secure) {
        // The dialog counts as persistent only while shown; hide() clears the flag again.
        setPersistent(visible);
        if (visible) {
            if (dialogWindow != null) {
                dialogWindow = createWindowWithText(target, defaultMsg, secure);
            }
            dialogWindow.setVisible(true);
            uiStage.addActor(dialogWindow);
            float duration = animated ? 0.2f : 0;
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            dialogWindow.setOrigin(960, 540);
            dialogWindow.setScale(0.8f);
            ScaleToAction scale = Actions.scaleTo(1, 1, duration, easing);
            dialogWindow.addAction(Actions.sequence(Actions.touchable(touchable), scale));
        } else {
            hide();
            // Sweeps stage, where createWindowWithText put the banner, and leaves the onscreen
            // keyboard as it is.
            for (Actor a : stage.getActors()) {
                if (a instanceof TopBanner) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                }
            }
        }
    }

    /**
     * Empties the dialog and removes TopBanners from stage. The keyboard is hidden only if at
     * least one banner is found, and animated is unused.
     */
    public void setShown(boolean visible, boolean animated) {
        if (!visible) {
            // hide() runs even when no banner is found, so the window is always emptied.
            hide();
            for (Actor a : stage.getActors()) {
                if (a instanceof TopBanner) {
                    a.setVisible(false);
                    a.addAction(Actions.removeActor(a));
                    // Inside the loop, so the keyboard request is repeated once for each banner
                    // found.
                    Gdx.input.setOnscreenKeyboardVisible(false);
                }
            }
        }
    }

    /**
     * Like setShown but sweeps uiStage, and it leaves each banner visible until its removal action
     * runs.
     */
    public void hideUi(boolean visible, boolean animated) {
        if (!visible) {
            hide();
            // Banners added by the text and label variants sit on stage, so this sweep does not
            // reach them.
            for (Actor a : uiStage.getActors()) {
                if (a instanceof TopBanner) {
                    a.addAction(Actions.removeActor(a));
                    Gdx.input.setOnscreenKeyboardVisible(false);
                }
            }
        }
    }

    /**
     * Empties the reused window and queues its removal. Actions are cleared first so an unfinished
     * pop-in stops; the removal is added afterwards so it is not cleared too.
     */
    public void hide() {
        setPersistent(false);
        // Group.clear() removes every child, so the next create starts from an empty window and
        // the widgets from the last show are dropped.
        dialogWindow.clear();
        dialogWindow.clearChildren();
        dialogWindow.clearActions();
        // Cleared before the removal action runs, so the window may still sit on uiStage until the
        // next act while active is already false.
        active = false;
        // Queued rather than immediate; the window leaves its stage on its next act.
        dialogWindow.addAction(Actions.removeActor(dialogWindow));
        // Only a request to the JVM, which may ignore it; nothing here depends on it having run.
        System.gc();
    }

    private void restrictToDigits(TextField field) {
        // Replaces any earlier filter on the field with one that accepts digit characters only.
        field.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
    }

    /**
     * Adds a listener to the current inputField, so call it only after that field is assigned.
     */
    public void attachPlaceholderToggle() {
        // Adds a new listener instance on every call, so calling it twice for one field installs
        // two toggles.
        inputField.addListener(new PlaceholderToggleListener(this));
    }

    public void setPersistent(boolean value) {
        persistent = value;
    }
}
