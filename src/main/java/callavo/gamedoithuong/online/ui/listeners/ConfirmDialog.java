/*
 * Builds and shows a notice window on the dialog stage whose body text comes from
 * GameConfig.activeAccountMessage, with a full-screen TopBanner backdrop added to the main stage
 * behind it. show(true, ...) first clears every TopBanner from the main stage and every Window
 * from the dialog stage. It then builds a fresh window through createWindow and zooms it from 0.8
 * to full scale. The OK and cancel buttons carry ConfirmOkListener and ConfirmCancelListener, and
 * both call show(false, ...), which runs the same clearing and then hide(). The backdrop carries
 * HideKeyboardListener. The window, backdrop, labels and buttons are rebuilt on each visible show,
 * so no widget carries over between showings.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Notice dialog whose message is GameConfig.activeAccountMessage. Like HistoryDialog, show()
 * removes all windows on the dialog stage before adding its own.
 */
public class ConfirmDialog {

    /**
     * This is the current dialog window. Each visible show() with a non-empty message replaces it,
     * and hide() sets it to null, so code that reads it must allow for null.
     */
    public Window window;
    private TopBanner backdrop;
    private Image background;
    private LabeledButton okButton;
    private LabeledButton cancelButton;
    private Label titleLabel;
    private Label messageLabel;
    /**
     * Holds the last visible flag passed to show(). It is set before the message check, so it can
     * be true even when an empty message meant no window was built.
     */
    private boolean showing = false;

    private Stage mainStage;
    /**
     * Package-private so that ConfirmCancelListener can call onMessage on it.
     */
    ScreenTransitionGame game;
    /**
     * Package-private so that ConfirmOkListener can reopen the screen's bottom panel after
     * closing.
     */
    BaseGameScreen gameScreen;
    private Stage dialogStage;

    public ConfirmDialog(Stage mainStage, Stage dialogStage, ScreenTransitionGame game, BaseGameScreen gameScreen) {
        this.mainStage = mainStage;
        this.game = game;
        this.gameScreen = gameScreen;
        this.dialogStage = dialogStage;
    }

    /**
     * Builds a 1920x1080 window laid out in design coordinates. The backdrop is added straight to
     * the main stage rather than to the window, which is why show() must sweep TopBanners off the
     * main stage to drop it. The flag is only forwarded to ConfirmOkListener. Each build also sets
     * GameConfig.hasSpectators to true as a side effect.
     */
    public Window createWindow(final boolean isShowDialogSlot25) {
        this.window = new Window("", Assets.instance.skin);
        GameConfig.hasSpectators = true;

        this.backdrop = new TopBanner();
        this.backdrop.setPosition(-300, -100);
        this.backdrop.addListener(new HideKeyboardListener(this));
        this.mainStage.addActor(this.backdrop);

        this.window.setWidth(1920f);
        this.window.setHeight(1080f);
        this.window.setBackground(new TextureRegionDrawable(Assets.instance.textures.background));

        this.background = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        this.background.setWidth(832);
        this.background.setHeight(372);
        // Centres the 832x372 panel on the design size. For a 1920-wide design, x = 960 - 416 =
        // 544.
        this.background.setPosition(AppConfig.designWidth / 2f - this.background.getWidth() / 2, AppConfig.designHeight / 2f - this.background.getHeight() / 2);
        this.window.addActor(this.background);

        Image img11 = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        img11.setScale(1.3313f);
        img11.setPosition(560, 495);
        this.window.addActor(img11);

        this.titleLabel = new Label("THÔNG BÁO", Assets.instance.skin, "roboto-font", new Color(-153201153));
        this.titleLabel.setFontScale(1.5f);
        this.titleLabel.setWidth(777f);
        this.titleLabel.setHeight(62f);
        this.titleLabel.setAlignment(Align.center);
        this.titleLabel.setPosition(AppConfig.designWidth / 2f - this.titleLabel.getWidth() / 2, 640);
        this.window.addActor(this.titleLabel);

        // The message is read once, when the window is built. Changing activeAccountMessage later
        // does not alter an open dialog until show() rebuilds it.
        this.messageLabel = new Label(GameConfig.activeAccountMessage, Assets.instance.skin, "roboto-font", new Color(-624494849));
        this.messageLabel.setFontScale(1.0f);
        this.messageLabel.setWidth(777f);
        this.messageLabel.setHeight(195f);
        // The message wraps inside 777 units of width, so long activeAccountMessage text breaks
        // over lines instead of overflowing.
        this.messageLabel.setWrap(true);
        this.messageLabel.setAlignment(Align.center);
        this.messageLabel.setPosition(570, 446);
        this.window.addActor(this.messageLabel);

        this.okButton = new LabeledButton(Assets.getString("wdp-ds"), "db-btn-2", 1.3f, -1);
        // The OK listener gets the createWindow flag so that, after closing, it can decide whether
        // to show the screen's bottom panel.
        this.okButton.addListener(new ConfirmOkListener(this, isShowDialogSlot25));
        this.okButton.setScale(0.7f);
        this.okButton.setPosition(1005, 385);
        this.window.addActor(this.okButton);


        this.cancelButton = new LabeledButton(Assets.getString("wdp-kh"), "db-btn-1", 1.3f, -1);
        this.cancelButton.addListener(new ConfirmCancelListener(this));
        this.cancelButton.setPosition(708, 385);
        this.cancelButton.setScale(0.7f);
        this.window.addActor(cancelButton);

        return this.window;
    }


    /**
     * With visible false, show() skips creation and calls hide(). With visible true and a null or
     * empty activeAccountMessage, it only clears the old actors and shows nothing. The animated
     * flag chooses a 0.2 s scale-up or an instant jump to full scale.
     */
    public void show(boolean visible, boolean animated, final boolean isShowDialogSlot25) {
        this.setShowing(visible);

        // Remove leftover backdrops and windows before showing a new one
        for (Actor actor : this.mainStage.getActors()) {
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                // Removal is queued as an action instead of done inside the loop, so the main
                // stage's actor array is not changed while it is being walked. setVisible(false)
                // hides the banner at once until that action runs.
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // toArray() takes a copy first because removeValue changes the live array. This removes
        // any Window on the dialog stage, including windows that belong to other dialogs sharing
        // the stage.
        for (Actor actor : this.dialogStage.getActors().toArray()) {
            if (actor instanceof Window) {
                this.dialogStage.getActors().removeValue(actor, true);
            }
        }

        if (visible) {
            if (GameConfig.activeAccountMessage != null && !GameConfig.activeAccountMessage.equals("")) {
                this.window = this.createWindow(isShowDialogSlot25);
                this.window.setVisible(visible);

                this.dialogStage.addActor(this.window);

                float duration = 0f;
                if (animated) {
                    duration = 0.2f;
                }

                Touchable touchable = Touchable.disabled;
                if (visible) {
                    touchable = Touchable.enabled;
                }
                Interpolation easing = visible ? Interpolation.swingOut : Interpolation.swingOut;

                // Scaling about the centre of the 1920x1080 window (960, 540) makes the 0.8 to 1
                // zoom grow evenly outward instead of from the bottom-left corner.
                window.setOrigin(960f, 540f);
                window.setScale(0.8f);
                final ScaleToAction action = Actions.scaleTo(1, 1, duration, easing);

                // Touch is enabled at the start of the sequence, before the scale-up ends, so the
                // buttons already respond during the animation.
                window.addAction(Actions.sequence(Actions.touchable(touchable), action));
            }
        } else {
            this.hide();
        }
    }

    /**
     * Empties the window of children and actions and drops the reference. Exceptions are printed
     * rather than thrown, so a failed teardown does not propagate out of the click handler. hide()
     * does not detach the window from the dialog stage itself; show() does that in its removal
     * loop before calling here.
     */
    public void hide() {
        try {
            if (this.window != null) {
                window.clear();
                window.clearChildren();
                window.clearActions();
                window = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
