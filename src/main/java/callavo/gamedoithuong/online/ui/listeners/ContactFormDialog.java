/*
 * Popup form with name, phone and email text fields, drawn on two stages: a TopBanner backdrop on
 * mainStage and the form Window on overlayStage. setWindowShown is the entry point. It first
 * strips every TopBanner from the main stage and every Window from the overlay stage, then either
 * builds a new window and scales it in, or tears the old one down with removeWindow. Listener
 * objects receive this dialog and act on it through its package-visible fields and methods, as the
 * close button does. submitContact turns the entered text into a server message and sends it at
 * once.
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
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.ui.GlowDecorGroup;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.SpinEffect;
import callavo.gamedoithuong.online.ui.TableBackdrop2;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class ContactFormDialog {
    private Window window;
    private TopBanner backdrop;
    TextField nameField;
    TextField phoneField;
    TextField emailField;
    private SpinEffect starFirst;
    private SpinEffect starSecond;
    private SpinEffect starThird;
    private TableBackdrop2 pageBar;
    int state = 0;
    private Stage mainStage;
    private Stage overlayStage;
    BaseGameScreen gameData;
    KeyboardHelper stageController;

    public ContactFormDialog(Stage mainStage, Stage overlayStage, BaseGameScreen gameData) {
        this.mainStage = mainStage;
        this.overlayStage = overlayStage;
        this.gameData = gameData;
        this.stageController = new KeyboardHelper(mainStage, overlayStage);
    }

    /**
     * Builds a new Window on every call and replaces both this.window and this.backdrop. Layout
     * uses fixed coordinates on a 1920 by 1080 window.
     */
    public Window buildWindow() {
        this.window = new Window("", Assets.instance.skin);
        this.window.setWidth(1920.0f);
        this.window.setHeight(1080.0f);
        // The backdrop is not added to the window; setWindowShown puts it on mainStage.
        this.backdrop = new TopBanner();
        this.backdrop.setPosition(-300.0f, -100.0f);
        this.window.setBackground(new TextureRegionDrawable(Assets.instance.textures.popupBackground));
        this.pageBar = new TableBackdrop2(4);
        this.pageBar.setPosition(199.0f, 38.0f);
        this.window.addActor(this.pageBar);

        Image closeButton = ImageFactory.createImage("db-ic-close");
        closeButton.addListener(new CloseClickListener2(this));
        closeButton.setPosition(1670.0f, 850.0f);
        this.window.addActor(closeButton);
        // The int is a packed RGBA8888 colour value.
        Label titleLabel = new Label(Assets.getString("lc-gico"), Assets.instance.skin, "avobold-font", new Color(-306104321));
        titleLabel.setFontScale(1.6f);
        titleLabel.setWidth(308.0f);
        titleLabel.setHeight(71.0f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(1110.0f, 750.0f);
        this.window.addActor(titleLabel);
        Label textLabel = new Label(Assets.getString("lc-txt"), Assets.instance.skin, "roboto-font", new Color(-1954766849));
        textLabel.setWidth(574.0f);
        textLabel.setHeight(46.0f);
        textLabel.setAlignment(Align.center);
        textLabel.setPosition(978.0f, 688.0f);
        this.window.addActor(textLabel);
        GlowDecorGroup decorGroup = new GlowDecorGroup();
        decorGroup.setPosition(246.0f, 49.0f);
        this.window.addActor(decorGroup);

        Table nameRow = new Table();
        nameRow.setWidth(788.0f);
        nameRow.setHeight(110.0f);
        nameRow.setBackground(Assets.getPatchDrawable("db-form-input"));
        Image nameIcon = new Image(Assets.instance.skin.getDrawable("db-nt-gc"));
        nameRow.add(nameIcon).width(63.0f);
        // One style object is shared by all three fields, so changing it changes every field.
        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        fieldStyle.font = Assets.instance.getFont("roboto-font");
        fieldStyle.fontColor = new Color(-1);
        fieldStyle.cursor = Assets.instance.skin.newDrawable("text-cusor", Color.GREEN);
        fieldStyle.cursor.setMinWidth(2.0f);
        fieldStyle.messageFont = Assets.instance.getFont("roboto-font");
        fieldStyle.messageFontColor = new Color(2104985599);
        this.nameField = new TextField(null, fieldStyle);
        this.nameField.setMessageText(Assets.getString("wdgc-mgc"));
        nameRow.add(this.nameField).width(680.0f).height(50.0f).padLeft(10.0f);
        nameRow.setPosition(867.0f, 547.0f);
        this.window.addActor(nameRow);

        Table phoneRow = new Table();
        phoneRow.setWidth(788.0f);
        phoneRow.setHeight(110.0f);
        phoneRow.setBackground(Assets.getPatchDrawable("db-form-input"));
        Image phoneIcon = new Image(Assets.instance.skin.getDrawable("db-nt-dt"));
        phoneRow.add(phoneIcon).width(63.0f).height(63.0f);
        this.phoneField = new TextField(null, fieldStyle);
        this.phoneField.setMessageText(Assets.getString("wdgc-sdtkbb"));
        // Phone and email are tinted through setColor; the name field keeps the style colour.
        this.phoneField.setColor(new Color(2054847231));
        phoneRow.add(this.phoneField).width(680.0f).height(50.0f).padLeft(10.0f);
        phoneRow.setPosition(867.0f, 414.0f);
        this.window.addActor(phoneRow);

        Table emailRow = new Table();
        emailRow.setWidth(788.0f);
        emailRow.setHeight(110.0f);
        emailRow.setBackground(Assets.getPatchDrawable("db-form-input"));
        Image emailIcon = new Image(Assets.instance.skin.getDrawable("db-nt-el"));
        emailRow.add(emailIcon).width(63.0f).height(63.0f);
        this.emailField = new TextField(null, fieldStyle);
        this.emailField.setMessageText(Assets.getString("wdgc-em"));
        this.emailField.setColor(new Color(2054847231));
        emailRow.add(this.emailField).width(680.0f).height(50.0f).padLeft(10.0f);
        emailRow.setPosition(867.0f, 282.0f);
        this.window.addActor(emailRow);

        LabeledButton okButton = new LabeledButton(Assets.getString("wdp-dy"), "db-button-ok", 1.4f, -1);
        okButton.addListener(new SubmitClickListener(this));
        this.nameField.addListener(new FirstFieldClickListener(this));
        this.phoneField.addListener(new SecondFieldClickListener(this));
        this.emailField.addListener(new ThirdFieldClickListener(this));

        this.window.pack();
        // Centering uses the window size after pack(). The OK button and the stars are added
        // afterwards, so they do not change this position.
        this.window.setPosition(
                (AppConfig.designWidth - this.window.getWidth()) / 2.0f,
                (AppConfig.designHeight - this.window.getHeight()) / 2.0f);
        this.window.setTouchable(Touchable.enabled);
        // The listener is attached to the whole window, so it receives input anywhere on the form.
        this.window.addListener(new KeyboardDismissListener(this));
        okButton.setPosition(1070.0f, 108.0f);
        this.window.addActor(okButton);
        this.starFirst = new SpinEffect("db-starlight", 1);
        this.starFirst.setPosition(500.0f, 450.0f);
        this.starSecond = new SpinEffect("db-starlight", 2);
        this.starSecond.setPosition(350.0f, 420.0f);
        this.starThird = new SpinEffect("db-starlight", 1);
        this.starThird.setPosition(700.0f, 320.0f);
        this.window.addActor(this.starFirst);
        this.window.addActor(this.starSecond);
        this.window.addActor(this.starThird);
        return this.window;
    }

    /**
     * Both branches first empty the stages. Each loop iterates a copy made by toArray(), so
     * removing from the live actor array does not skip entries.
     */
    public void setWindowShown(boolean shown, boolean animate) {
        for (Actor actor : this.mainStage.getActors().toArray()) {
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                this.mainStage.getActors().removeValue(actor, true);
            }
        }
        // Every Window on the overlay stage is removed, not only this dialog's.
        for (Actor actor : this.overlayStage.getActors().toArray()) {
            if (actor instanceof Window) {
                this.overlayStage.getActors().removeValue(actor, true);
            }
        }

        if (shown) {
            // A fresh window is built on every show, so text typed earlier is lost.
            this.window = buildWindow();
            this.mainStage.addActor(this.backdrop);
            this.overlayStage.addActor(this.window);
            // With animate false the duration is 0, and the window jumps straight to full scale.
            float duration = animate ? 0.2f : 0.0f;
            // Inside this branch shown is true, so touchState is Touchable.enabled here.
            Touchable touchState = shown ? Touchable.enabled : Touchable.disabled;
            Interpolation.SwingOut swingEffect = Interpolation.swingOut;
            // The origin is the middle of the 1920 by 1080 size that buildWindow sets, so the
            // window scales out from its centre, from 0.8 up to 1.0 with a swing-out overshoot.
            this.window.setOrigin(960.0f, 540.0f);
            this.window.setScale(0.8f);
            ScaleToAction scaleAction = Actions.scaleTo(1.0f, 1.0f, duration, swingEffect);
            this.window.addAction(Actions.sequence(Actions.touchable(touchState), scaleAction));
        } else {
            removeWindow();
        }
    }

    /**
     * Clears the children and actions and drops the reference, but does not detach the window from
     * its stage. setWindowShown removes it from the stage before calling this.
     */
    public void removeWindow() {
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.window = null;
        // The call only asks the runtime to collect garbage; it does not force it.
        System.gc();
    }

    /**
     * The name is passed through unchanged, and only phone and email are compared with their hint
     * strings. The message goes out at once through NetworkSender.
     */
    public void submitContact(String name, String phone, String email) {
        // A field still showing its hint text is sent as empty.
        ServerMessage message = RequestFactory.buildChangePassword(name,
                phone.equals(Assets.getString("wdgc-sdtkbb")) ? "" : phone,
                email.equals(Assets.getString("wdgc-em")) ? "" : email);
        ScreenTransitionGame.NetworkSender.send(message);
    }

    /**
     * The fields exist only after buildWindow has run. Empty text lets each field's hint show
     * again.
     */
    public void clearInputs() {
        this.nameField.setText("");
        this.phoneField.setText("");
        this.emailField.setText("");
    }
}
