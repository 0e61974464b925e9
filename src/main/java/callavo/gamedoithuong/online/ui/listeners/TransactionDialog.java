/*
 * Builds a modal dialog on windowStage and places a TopBanner on overlayStage. showWindow removes
 * every Window already on windowStage, adds a banner, builds either the OTP variant or the plain
 * info variant depending on two GameConfig flags, and scales the result in. hideWindow detaches
 * the banners, then fades out and removes the current dialog. Listener classes in this package
 * read and mutate the package-private fields otpButton, otpInput, keyboardHelper, controller and
 * toastSender. hideWindow acts on the shared window field, so it must follow a showWindow call.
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
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TopBanner;

public class TransactionDialog
{
    /**
     * Receives one new TopBanner per visible showWindow call; both hide paths detach every
     * TopBanner found here.
     */
    private Stage overlayStage;

    /**
     * Holds the most recently built dialog. Each create method overwrites it, and the hide paths
     * animate whatever it holds at that moment.
     */
    private Window window;
    /**
     * Hosts the dialog. showWindow strips every Window actor from it before adding the new one, so
     * after a visible call the new dialog is its only Window.
     */
    private Stage windowStage;

    /**
     * Assigned only by createOtpWindow. While an info dialog is showing, it still holds the field
     * from an earlier OTP dialog, or null if none was built.
     */
    public TextField otpInput;
    /**
     * Read and changed by OtpSendListener and OtpResetRunnable. Like otpInput, it is assigned only
     * when the OTP variant is built.
     */
    FlipButton otpButton;
    /**
     * Created once from both stages. OtpKeyboardListener uses it to bring up the keyboard for
     * otpInput.
     */
    KeyboardHelper keyboardHelper;

    /**
     * Only stores collaborators and creates the keyboard helper; no actors exist until showWindow
     * runs.
     */
    public TransactionDialog(Stage overlayStage,Stage windowStage,ScreenTransitionGame controller,BaseGameScreen toastSender)
    {
        this.toastSender = toastSender;
        this.overlayStage = overlayStage;
        this.windowStage = windowStage;
        this.controller = controller;
        this.keyboardHelper = new KeyboardHelper(overlayStage,windowStage);
    }
    /**
     * Receives the OTP SMS request that OtpSendListener sends through onMessage.
     */
    ScreenTransitionGame controller;
    /**
     * Screen that CopyInfoListener uses to show the game-id toast.
     */
    BaseGameScreen toastSender;

    /**
     * Builds the variant without OTP controls: an 824x286 panel at (522,356), a scaled decorative
     * image, a close icon wired to InfoCloseListener, three caption/value label rows, and a
     * confirm button that carries the caller's listener.
     */
    private Window createInfoWindow(long amountDeposit,long memberId, final String userName,String bankName,ClickListener listener,boolean showPromotion)
    {
        window = new Window("", Assets.instance.skin);
        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
        Image img1 = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        img1.setWidth(824);
        img1.setHeight(286);
        img1.setPosition(522,356);
        window.addActor(img1);

        Image g = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        g.setScale(1.3125f);
        g.setPosition(540,415);
        window.addActor(g);

        Image img2 = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        img2.addListener(new InfoCloseListener(this));
        img2.setPosition(1290,580);
        window.addActor(img2);

        Label label1 = new Label(Assets.getString("wdfmcf-bcccmc") + " ", Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        // The value text is memberId formatted by GameUtils.formatWithDots followed by the
        // lower-cased GameConfig.sessionId, so sessionId must be non-null.
        Label label2 = new Label(GameUtils.formatWithDots(memberId)  + " " + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));
        Label label3 = new Label(Assets.getString("wdfmcf-pdv"), Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        Label label4 = new Label(bankName + " " + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));

        Label label5 = new Label(Assets.getString("wdfmcf-ctk"), Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        // Checks every entry of GameConfig.chatHistory and switches label5's caption to the
        // "wdfmcf-cdl" string when userName equals any entry. userName must be non-null, but null
        // entries are harmless because equals(null) is false.
        for(int i = 0; i < GameConfig.chatHistory.length; i++)
        {
            if(userName.equals(GameConfig.chatHistory[i]))
            {
                label5.setText(Assets.getString("wdfmcf-cdl"));
            }
        }
        Label label6 = new Label(userName, Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));

        // Rows sit at y 560, 520 and 480, 40 units apart. Captions 3 and 5 are right-aligned
        // within x 600 to 930, values start left-aligned at x 940, and label1 is centred over 600
        // to 1005 with its value at 1040.
        label1.setWidth(405);
        label1.setHeight(44);
        label1.setAlignment(Align.center);
        label1.setPosition(600,560);

        label2.setWidth(230);
        label2.setHeight(44);
        label2.setAlignment(Align.left);
        label2.setPosition(1040,560);

        label3.setWidth(330);
        label3.setHeight(44);
        label3.setAlignment(Align.right);
        label3.setPosition(600,520);

        label4.setWidth(305);
        label4.setHeight(44);
        label4.setAlignment(Align.left);
        label4.setPosition(940,520);

        label5.setWidth(330);
        label5.setHeight(44);
        label5.setAlignment(Align.right);
        label5.setPosition(600,480);

        label6.setWidth(305);
        label6.setHeight(44);
        label6.setAlignment(Align.left);
        label6.setPosition(940,480);

        label1.setFontScale(1.0f);
        label3.setFontScale(1.0f);
        label5.setFontScale(1.0f);

        label2.setFontScale(1.0f);
        label4.setFontScale(1.0f);
        label6.setFontScale(1.0f);

        window.addActor(label1);
        window.addActor(label2);
        window.addActor(label3);
        window.addActor(label4);
        window.addActor(label5);
        window.addActor(label6);

        // The action taken on confirm comes from the listener passed to showWindow, so the caller
        // decides what confirming does.
        LabeledButton button = new LabeledButton(Assets.getString("wdfmcf-c"), "db-btn-10",1.2f, -1);
        button.addListener(listener);
        button.setPosition(800,400);
        window.addActor(button);

        window.setWidth(AppConfig.designWidth);
        window.setHeight(AppConfig.designHeight);
        // pack() sizes the window to its preferred size, and centring uses that packed size. For
        // example, a packed width equal to designWidth gives x = 0, while a smaller one gives a
        // positive margin on each side.
        window.pack();
        window.setPosition((AppConfig.designWidth - window.getWidth()) / 2, (AppConfig.designHeight - window.getHeight()) / 2);
        return window;
    }

    /**
     * Builds the OTP variant. The panel is 85 units taller (371), the label rows are raised 95
     * units (655, 615 and 575), and an input background, the OTP send FlipButton, otpInput and a
     * tappable copy label are added. This method assigns both otpButton and otpInput.
     */
    private Window createOtpWindow(long amountDeposit,long memberId, final String userName,String bankName,ClickListener listener,boolean showPromotion)
    {
        window = new Window("", Assets.instance.skin);
        window.setWidth(1920);
        window.setHeight(1080);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));
        Image img1 = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        img1.setWidth(824);
        img1.setHeight(371);
        img1.setPosition(522,356);
        window.addActor(img1);

        Image g = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        g.setScale(1.3125f);
        g.setPosition(540,500);
        window.addActor(g);

        Image img2 = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        img2.addListener(new OtpCloseListener(this));
        img2.setPosition(1290,675);
        window.addActor(img2);

        Label label1 = new Label(Assets.getString("wdfmcf-bcccmc") + " ", Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        Label label2 = new Label(GameUtils.formatWithDots(memberId)  + " " + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));
        Label label3 = new Label(Assets.getString("wdfmcf-pdv"), Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        Label label4 = new Label(bankName + " " + GameConfig.sessionId.toLowerCase(), Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));

        Label label5 = new Label(Assets.getString("wdfmcf-ctk"), Assets.instance.skin, "roboto-font", new Color(0xe4d1ffff));
        for(int i = 0; i < GameConfig.chatHistory.length; i++)
        {
            if(userName.equals(GameConfig.chatHistory[i]))
            {
                label5.setText(Assets.getString("wdfmcf-cdl"));
            }
        }
        Label label6 = new Label(userName, Assets.instance.skin, "roboto-font", new Color(0xf0a02bff));

        label1.setWidth(405);
        label1.setHeight(44);
        label1.setAlignment(Align.center);
        label1.setPosition(600,655);

        label2.setWidth(230);
        label2.setHeight(44);
        label2.setAlignment(Align.left);
        label2.setPosition(1040,655);

        label3.setWidth(330);
        label3.setHeight(44);
        label3.setAlignment(Align.right);
        label3.setPosition(600,615);

        label4.setWidth(305);
        label4.setHeight(44);
        label4.setAlignment(Align.left);
        label4.setPosition(940,615);

        label5.setWidth(330);
        label5.setHeight(44);
        label5.setAlignment(Align.right);
        label5.setPosition(600,575);

        label6.setWidth(305);
        label6.setHeight(44);
        label6.setAlignment(Align.left);
        label6.setPosition(940,575);

        label1.setFontScale(1.0f);
        label3.setFontScale(1.0f);
        label5.setFontScale(1.0f);

        label2.setFontScale(1.0f);
        label4.setFontScale(1.0f);
        label6.setFontScale(1.0f);

        window.addActor(label1);
        window.addActor(label2);
        window.addActor(label3);
        window.addActor(label4);
        window.addActor(label5);
        window.addActor(label6);

        Image img3 = new Image(Assets.getPatchDrawable("db-form-input"));
        img3.setWidth(557);
        img3.setHeight(80);
        img3.setPosition(670,490);
        window.addActor(img3);

        // The two LabeledButtons are built from different drawables. setFlipped(true) below picks
        // the starting face, which OtpResetRunnable restores after the cooldown.
        otpButton = new FlipButton( new LabeledButton(Assets.getString("str-img"), "db-baomat-getotp-usl", 110,"roboto-font", 0.8f,0x583d0dff,20,0)

                , new LabeledButton(Assets.getString("str-img"),  "db-baomat-getotp", 110,"roboto-font", 0.8f,0x171005ff,20,0), true);
        otpButton.addListener(new OtpSendListener(this));
        otpButton.setPosition(1043, 507);
        otpButton.setFlipped(true);
        window.addActor(otpButton);

        // The field gets its own style: white text, a green cursor from "text-cusor" with a
        // minimum width of 2, and grey placeholder text set through messageFont and
        // messageFontColor.
        TextField.TextFieldStyle style = new TextField.TextFieldStyle();
        style.font = Assets.instance.getFont("roboto-font");
        style.fontColor = new Color(0xFFFFFFFF);
        style.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        style.cursor.setMinWidth(2);
        style.messageFont = Assets.instance.getFont("roboto-font");
        style.messageFontColor = new Color(0x7d7787ff);
        otpInput = new TextField(null, style);
        otpInput.setMessageText(Assets.getString("str-nmotp"));
        otpInput.setWidth(353);
        otpInput.setHeight(65);
        // Setting OtpKeyboardListener sends keyboard requests for this field through
        // keyboardHelper instead of the default TextField keyboard.
        otpInput.setOnscreenKeyboard(new OtpKeyboardListener(this));
        otpInput.setPosition(679,497);
        window.addActor(otpInput);

        // Text label that doubles as a button: clicking it runs CopyInfoListener, which toasts the
        // game id. Wrapping keeps the text inside its 175-unit width.
        Label label7 = new Label(Assets.getString("str-kndo"), Assets.instance.skin, "roboto-font", new Color(0x7a7186ff));
        label7.addListener(new CopyInfoListener(this));
        label7.setWidth(175);
        label7.setHeight(53);
        label7.setFontScale(0.8f);
        label7.setPosition(1090,404);
        label7.setWrap(true);
        window.addActor(label7);

        LabeledButton button = new LabeledButton(Assets.getString("wdfmcf-c"), "db-btn-10",1.2f, -1);
        button.addListener(listener);
        button.setPosition(800,400);
        window.addActor(button);

        window.setWidth(AppConfig.designWidth);
        window.setHeight(AppConfig.designHeight);
        window.pack();
        window.setPosition((AppConfig.designWidth - window.getWidth()) / 2, (AppConfig.designHeight - window.getHeight()) / 2);
        return window;
    }

    /**
     * With visible true, it replaces any dialog on windowStage and scales in a fresh one. With
     * visible false, it only fades the banners and the current window, and the window stays
     * attached to its stage. Both variants receive the same arguments.
     */
    public void showWindow(final long memberId, final String userName,String bankName, final ClickListener listener, boolean visible, boolean animated, long amountDeposit)
    {
        if (visible)
        {
            // Iterating over a toArray() copy lets removeValue detach actors without disturbing
            // the loop.
            for (Actor actor : windowStage.getActors().toArray())
            {
                if (actor instanceof  Window)
                {
                    actor.addAction(Actions.removeActor(actor));
                    windowStage.getActors().removeValue(actor, true);
                }
            }
            // A new TopBanner is placed at (-300,-100) on overlayStage each time. Only the hide
            // paths take banners away, so calling this twice without hiding stacks two banners.
            TopBanner gm = new  TopBanner();
            gm.setPosition(-300,-100);
            overlayStage.addActor(gm);
            // The OTP window is chosen only when roomDetails.otpEnabled is 1 and allowOtp is
            // exactly "1".
            if(GameConfig.roomDetails.otpEnabled == 1 && GameConfig.allowOtp.equals("1"))
            {
                window = createOtpWindow(amountDeposit, memberId, userName, bankName, listener, false);
            }
            else
            {
                window = createInfoWindow(amountDeposit, memberId, userName, bankName, listener, false);
            }
            windowStage.addActor(window);
            // Entry animation: the window starts at scale 0.8 around (960,540) and grows to 1.0
            // over 0.3 s with swingOut overshoot, or in one step when animated is false. Inside
            // this branch visible is true, so touchable is always enabled, and it is set before
            // scaling so input works during the animation.
            float duration = (animated ? 0.3f : 0.0f);
            Touchable touchable = (visible ?  Touchable.enabled : Touchable.disabled);
            Interpolation interp = Interpolation.swingOut;
            window.setOrigin(960,540);
            window.setScale(0.8f);
            ScaleToAction scale = Actions.scaleTo(1.0f, 1.0f, duration, interp);
            window.addAction(Actions.sequence(Actions.touchable(touchable), scale));
        }
        else
        {
            // In this branch visible is false, so alphaTo is 0. Banners get a 0.2-second fade, or
            // none when animated is false.
            float alphaTo = (visible ? 1.0f : 0.0f);
            float duration = (animated ? 0.2f : 0.0f);
            for (Actor actor : overlayStage.getActors())
            {
                if (actor instanceof  TopBanner)
                {
                    actor.setVisible(false);
                    overlayStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(alphaTo, duration), Actions.removeActor(actor)));
                }
            }
            Touchable touchable = (visible ?  Touchable.enabled : Touchable.disabled);
            // Touch is disabled before the fade starts, so the fading dialog ignores input. Unlike
            // in hideWindow, the window is not removed afterwards.
            window.addAction(Actions.sequence(Actions.touchable(touchable), Actions.alpha(alphaTo, duration)));
        }
    }


    /**
     * Does work only when visible is false, and message is not consulted. The dialog loses touch,
     * fades to alpha 0 over 0.2 s (or at once) and then removes itself from windowStage.
     */
    public void hideWindow(final String message, boolean visible, boolean animated)
    {
        if (window == null)
        {

        }
        if(!visible)
        {
            float alphaTo = (visible ? 1.0f : 0.0f);
            float duration = (animated ? 0.2f : 0.0f);
            // Iterating over a toArray() copy keeps removeValue inside the loop from disturbing
            // the iteration.
            for (Actor actor : overlayStage.getActors().toArray())
            {
                if (actor instanceof  TopBanner)
                {
                    actor.setVisible(false);
                    overlayStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(alphaTo, duration), Actions.removeActor(actor)));
                }
            }
            Touchable touchable = (visible ?  Touchable.enabled : Touchable.disabled);
            // Called without an argument, Actions.removeActor() removes the actor the action is
            // attached to. Because it is the last step of the sequence, the window leaves the
            // stage only after the fade finishes.
            window.addAction(Actions.sequence(Actions.touchable(touchable), Actions.alpha(alphaTo, duration), Actions.removeActor()));
        }
    }


}
