/*
 * Builds, shows and tears down a full-screen payment confirmation popup in one of two layouts.
 * showWindow is the entry point: it first removes TopBanner actors from one stage and Window
 * actors from the other, then either builds a layout and animates it in, or clears the last
 * window. The OTP layout stores its text field and resend button in fields so the listeners in
 * this package can reach them. Both close icons call showWindow with visible false, so closing and
 * reopening share the same cleanup.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TopBanner;

/**
 * currentWindow holds only the last window built.
 */
public class PopupManager {
    /**
     * Screen that ShowErrorMessageListener uses to show its toast.
     */
    BaseGameScreen game;

    /**
     * Receives the OTP send request from ResendOtpListener through onMessage.
     */
    ScreenTransitionGame controller;

    /**
     * Set by each visible showWindow call and nulled by clearWindow, which needs it to be
     * non-null.
     */
    private Window currentWindow;
    /**
     * Replaced on every OTP-layout build. OtpKeyboardListener2 reads it when the keyboard opens.
     */
    public TextField otpField;

    /**
     * Recreated with each OTP-layout build. ResendOtpListener and ReenableResendRunnable flip and
     * lock it.
     */
    FlipButton otpButton;

    /**
     * Holds the TopBanner actors that each build adds and that showWindow removes.
     */
    private Stage actorStage;

    /**
     * Holds the popup windows. showWindow removes every Window here before adding a new one.
     */
    private Stage windowStage;
    KeyboardHelper popupHelper;

    /**
     * The first stage becomes the banner stage and the second the window stage. The order matters,
     * because showWindow looks for banners and windows on different stages.
     */
    public PopupManager(Stage stage, Stage stage2, ScreenTransitionGame scrControllOverlay, BaseGameScreen bTGame) {
        this.game = bTGame;
        this.actorStage = stage;
        this.windowStage = stage2;
        this.controller = scrControllOverlay;
        this.popupHelper = new KeyboardHelper(stage, stage2);
    }

    /**
     * Builds the plain layout: a full-screen dimmed window with an 824 by 300 panel, a close icon,
     * a header naming the payment type, the message, the formatted amount, and a confirm button
     * wired to confirmAction. paymentProvider must be non-null because it is lower-cased.
     */
    private Window buildWindow(String paymentProvider, String title, String message, int amount, ClickListener confirmAction) {
        Window window = new Window("", Assets.instance.skin);
        // Each build adds a new TopBanner to the actor stage rather than to the window. showWindow
        // removes it on the next call.
        TopBanner topBanner = new TopBanner();
        topBanner.setPosition(-300.0f, -100.0f);
        topBanner.addListener(new HideKeyboardListener6(this));
        actorStage.addActor(topBanner);
        window.setWidth(1920.0f);
        window.setHeight(1080.0f);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dimBackground));
        Image image = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        image.setWidth(824.0f);
        image.setHeight(300.0f);
        image.setPosition(542.0f, 356.0f);
        window.addActor(image);
        Image image2 = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        image2.setScale(1.3125f);
        image2.setPosition(562.0f, 437.0f);
        window.addActor(image2);
        Image image3 = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        image3.addListener(new CloseSmallWindowListener(this));
        image3.setPosition(1312.0f, 602.0f);
        window.addActor(image3);
        // Picks the payment-type word. If paymentProvider equals, ignoring case, the text of any
        // of the keys cpvt, cpmb, cpvn or cpmbb, the lc-tab-tc text is used, otherwise the vp
        // text. Both are lower-cased.
        String lowerCase = paymentProvider.toLowerCase().equals(Assets.getString("cpvt").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpmb").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpvn").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpmbb").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : Assets.getString("vp").toLowerCase();
        Label label = new Label(Assets.getString("wddqcf-bcccmd") + " " + lowerCase, Assets.instance.skin, "roboto-font", new Color(-455999489));
        label.setWidth(360.0f);
        label.setHeight(47.0f);
        label.setFontScale(1.0f);
        label.setAlignment(Align.center);
        label.setPosition(692.0f, 562.0f);
        window.addActor(label);
        // Right-aligned in a box 420 wide at x 562, so the message ends at 982, just past where
        // the next label starts at 972.
        Label label2 = new Label(message, Assets.instance.skin, "roboto-font", new Color(-257938433));
        label2.setFontScale(1.0f);
        label2.setAlignment(Align.right);
        label2.setWidth(420.0f);
        label2.setHeight(40.0f);
        label2.setPosition(562.0f, 522.0f);
        window.addActor(label2);
        Label label3 = new Label(Assets.getString("wddqcf-tg") + " ", Assets.instance.skin, "roboto-font", new Color(-455999489));
        label3.setFontScale(1.0f);
        label3.setAlignment(Align.right);
        label3.setWidth(120.0f);
        label3.setHeight(40.0f);
        label3.setPosition(972.0f, 522.0f);
        window.addActor(label3);
        // The amount is formatted by GameUtils.formatWithDots and followed by the lower-cased
        // sessionId, so GameConfig.sessionId must be non-null.
        Label label4 = new Label(GameUtils.formatWithDots((long) amount) + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(-257938433));
        label4.setFontScale(1.0f);
        label4.setAlignment(Align.left);
        label4.setWidth(220.0f);
        label4.setHeight(40.0f);
        label4.setPosition(1092.0f, 522.0f);
        window.addActor(label4);
        LabeledButton labeledButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-10", 1.2f, -1);
        labeledButton.addListener(confirmAction);
        labeledButton.setPosition(822.0f, 412.0f);
        window.addActor(labeledButton);
        // The design size is set before pack, and the window is then centred from whatever size
        // pack leaves. For example, a width equal to designWidth gives an x offset of (designWidth
        // - designWidth) / 2 = 0.
        window.setWidth(AppConfig.designWidth);
        window.setHeight(AppConfig.designHeight);
        window.pack();
        window.setPosition((AppConfig.designWidth - window.getWidth()) / 2.0f, (AppConfig.designHeight - window.getHeight()) / 2.0f);
        return window;
    }

    /**
     * Builds the OTP layout: the parts of buildWindow in a taller panel, 371 high, plus an OTP
     * text field, a resend button and a tappable hint label. It overwrites otpField and otpButton,
     * so the listeners reach only the last build's widgets.
     */
    private Window buildInputWindow(String paymentProvider, String title, String message, int amount, ClickListener confirmAction) {
        Window window = new Window("", Assets.instance.skin);
        TopBanner topBanner = new TopBanner();
        topBanner.setPosition(-300.0f, -100.0f);
        // Unlike in buildWindow, this banner gets no keyboard-hiding listener, and the provider
        // choice below is the same one.
        this.actorStage.addActor(topBanner);
        window.setWidth(1920.0f);
        window.setHeight(1080.0f);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dimBackground));
        Image image = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        image.setWidth(824.0f);
        image.setHeight(371.0f);
        image.setPosition(522.0f, 356.0f);
        window.addActor(image);
        Image image2 = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        image2.setScale(1.3125f);
        image2.setPosition(540.0f, 500.0f);
        window.addActor(image2);
        Image image3 = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        image3.addListener(new CloseLargeWindowListener(this));
        image3.setPosition(1290.0f, 675.0f);
        window.addActor(image3);
        String lowerCase = paymentProvider.toLowerCase().equals(Assets.getString("cpvt").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpmb").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpvn").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : paymentProvider.toLowerCase().equals(Assets.getString("cpmbb").toLowerCase()) ? Assets.getString("lc-tab-tc").toLowerCase() : Assets.getString("vp").toLowerCase();
        Label label = new Label(Assets.getString("wddqcf-bcccmd") + " " + lowerCase, Assets.instance.skin, "roboto-font", new Color(-455999489));
        label.setWidth(360.0f);
        label.setHeight(47.0f);
        label.setFontScale(1.0f);
        label.setAlignment(Align.center);
        label.setPosition(670.0f, 640.0f);
        window.addActor(label);
        Label label2 = new Label(message, Assets.instance.skin, "roboto-font", new Color(-257938433));
        label2.setFontScale(1.0f);
        label2.setAlignment(Align.right);
        label2.setWidth(420.0f);
        label2.setHeight(40.0f);
        // These rows sit 78 higher than in buildWindow (600 against 522) and 22 further left,
        // leaving room for the input row at y 500.
        label2.setPosition(540.0f, 600.0f);
        window.addActor(label2);
        Label label3 = new Label(Assets.getString("wddqcf-tg") + " ", Assets.instance.skin, "roboto-font", new Color(-455999489));
        label3.setFontScale(1.0f);
        label3.setAlignment(Align.right);
        label3.setWidth(120.0f);
        label3.setHeight(40.0f);
        label3.setPosition(950.0f, 600.0f);
        window.addActor(label3);
        Label label4 = new Label(GameUtils.formatWithDots((long) amount) + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(-257938433));
        label4.setFontScale(1.0f);
        label4.setAlignment(Align.left);
        label4.setWidth(220.0f);
        label4.setHeight(40.0f);
        label4.setPosition(1070.0f, 600.0f);
        window.addActor(label4);
        // Frame behind the text field. The field at 679, 507 sits 9 pixels in from its left edge
        // and 7 pixels up from its bottom.
        Image image4 = new Image(Assets.getPatchDrawable("db-form-input"));
        image4.setWidth(557.0f);
        image4.setHeight(80.0f);
        image4.setPosition(670.0f, 500.0f);
        window.addActor(image4);
        // The cursor is the skin's text-cusor drawable tinted green, at least 2 pixels wide.
        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
        textFieldStyle.font = Assets.instance.getFont("roboto-font");
        textFieldStyle.fontColor = new Color(-1);
        textFieldStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        textFieldStyle.cursor.setMinWidth(2.0f);
        textFieldStyle.messageFont = Assets.instance.getFont("roboto-font");
        textFieldStyle.messageFontColor = new Color(2104985599);
        // The field starts empty, so the str-nmotp hint text shows until the user types.
        this.otpField = new TextField(null, textFieldStyle);
        this.otpField.setMessageText(Assets.getString("str-nmotp"));
        this.otpField.setWidth(353.0f);
        this.otpField.setHeight(65.0f);
        this.otpField.setOnscreenKeyboard(new OtpKeyboardListener2(this));
        this.otpField.setPosition(679.0f, 507.0f);
        window.addActor(this.otpField);
        this.otpButton = new FlipButton(new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110.0f, "roboto-font", 0.8f, 1480396287, 20.0f, 0.0f), new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp", 110.0f, "roboto-font", 0.8f, 386926079, 20.0f, 0.0f), true);
        this.otpButton.addListener(new ResendOtpListener(this));
        this.otpButton.setPosition(1043.0f, 517.0f);
        // Flipped true is the ready state. ResendOtpListener sets it to false for the 30-second
        // lock, and ReenableResendRunnable sets it back.
        this.otpButton.setFlipped(true);
        window.addActor(this.otpButton);
        Label label5 = new Label(Assets.getString("str-kndo"), Assets.instance.skin, "roboto-font", new Color(2054260479));
        label5.addListener(new ShowErrorMessageListener(this));
        label5.setWidth(175.0f);
        label5.setHeight(53.0f);
        label5.setFontScale(0.8f);
        label5.setPosition(1090.0f, 404.0f);
        label5.setWrap(true);
        window.addActor(label5);
        LabeledButton labeledButton = new LabeledButton(Assets.getString("nv-d"), "db-btn-10", 1.2f, -1);
        labeledButton.addListener(confirmAction);
        labeledButton.setPosition(800.0f, 400.0f);
        window.addActor(labeledButton);
        window.setWidth(AppConfig.designWidth);
        window.setHeight(AppConfig.designHeight);
        window.pack();
        window.setPosition((AppConfig.designWidth - window.getWidth()) / 2.0f, (AppConfig.designHeight - window.getHeight()) / 2.0f);
        return window;
    }

    /**
     * Always clears old banners and windows first. With visible true it builds the OTP layout or
     * the plain one and scales it in; otherwise it calls clearWindow. playSound only sets the
     * animation length.
     */
    public void showWindow(String paymentProvider, String title, String message, int amount, ClickListener confirmAction, boolean visible, boolean playSound) {
        Iterator it = this.actorStage.getActors().iterator();
        while (it.hasNext()) {
            Actor actor = (Actor) it.next();
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                // The banner is hidden at once but removed by an action on its next act, so the
                // actor array is not changed during this loop.
                actor.addAction(Actions.removeActor(actor));
            }
        }
        Iterator it2 = this.windowStage.getActors().iterator();
        while (it2.hasNext()) {
            Actor actor2 = (Actor) it2.next();
            if (actor2 instanceof Window) {
                // Old windows leave the stage before any new one is added, so an open popup is
                // replaced, not stacked.
                this.windowStage.getActors().removeValue(actor2, true);
            }
        }
        if (visible) {
            // Layout with the OTP input field or the plain confirmation layout
            if (GameConfig.roomDetails.otpEnabled == 1 && GameConfig.allowOtp.equals("1")) {
                // Needs both flags: otpEnabled equal to 1 on the room and allowOtp equal to the
                // string 1. For example, otpEnabled 1 with allowOtp 0 falls back to the plain
                // layout.
                this.currentWindow = buildInputWindow(paymentProvider, title, message, amount, confirmAction);
            } else {
                this.currentWindow = buildWindow(paymentProvider, title, message, amount, confirmAction);
            }
            this.windowStage.addActor(this.currentWindow);
            // playSound true gives a 0.2-second swing-out growth from 80% to full size. With
            // false, the scale jumps straight to 1.
            float duration = playSound ? 0.2f : 0.0f;
            Interpolation interpolation = Interpolation.swingOut;
            // 960, 540 is the centre of the 1920 by 1080 window, so the popup grows from the
            // middle.
            this.currentWindow.setOrigin(960.0f, 540.0f);
            this.currentWindow.setScale(0.8f);
            this.currentWindow.addAction(Actions.scaleTo(1.0f, 1.0f, duration, interpolation));
            return;
        }
        // Reached only with visible false. The window has already left the stage above, so
        // clearWindow only empties it.
        clearWindow();
    }

    /**
     * Dereferences currentWindow without a check, so an earlier visible call must have built a
     * window.
     */
    public void clearWindow() {
        this.currentWindow.clear();
        this.currentWindow.clearChildren();
        this.currentWindow.clearActions();
        this.currentWindow = null;
        // Asks the JVM to collect garbage after the reference is dropped. The JVM may ignore the
        // request.
        System.gc();
    }
}
