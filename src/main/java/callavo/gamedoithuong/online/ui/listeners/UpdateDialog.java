/*
 * Shows an update prompt as a scene2d window on a popup stage over a main stage. Each show clears
 * earlier TopBanner overlays and every Window on the popup stage, then builds a new window and a
 * new keyboard-hiding overlay and pops the window in from 0.8 scale. The window lists three ticked
 * items and has a button that opens the address in GameConfig.lastAction. Hiding clears and drops
 * the window reference through disposeWindow.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TopBanner;

public class UpdateDialog {
    private Stage mainStage;
    private Stage popupStage;
    private Window window;
    private TopBanner overlay;
    private Label titleLabel;
    private Label item1Label;
    private Label item2Label;
    private Label item3Label;

    /**
     * Only the two stages are kept; the game and currentScreen arguments are not stored.
     */
    public UpdateDialog(Stage mainStage, Stage popupStage, ScreenTransitionGame game, BaseGameScreen currentScreen) {
        this.mainStage = mainStage;
        this.popupStage = popupStage;
    }

    /**
     * Each call creates a new window and a new TopBanner on the main stage. The window is returned
     * without being added to a stage; show adds it to the popup stage.
     */
    public Window buildWindow() {
        window = new Window("", Assets.instance.skin);
        overlay = new TopBanner();
        overlay.setPosition(-300, -100);
        overlay.addListener(new HideKeyboardOnClickListener(this));
        // The overlay sits at (-300, -100) on the main stage, behind the popup stage, and closes
        // the soft keyboard when clicked.
        mainStage.addActor(overlay);
        float backgroundScale = 2;
        window.setWidth(960 * backgroundScale);
        window.setHeight(540 * backgroundScale);
        TextureRegion floor = Assets.instance.textures.dimBackground;
        window.setBackground(new TextureRegionDrawable(floor));
        Image dialogShadow = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        dialogShadow.setPosition(481, 320);
        dialogShadow.setWidth(526f * 2);
        // The panel is 1052 x 422 with its corner at (481, 320), giving a panel centre of about
        // (1007, 531) in the 1920 x 1080 window.
        dialogShadow.setHeight(211f * 2);
        window.addActor(dialogShadow);
        Image whitePlate = new Image(Assets.instance.skin.getDrawable("home-bongguong-listtin"));
        whitePlate.setScale(1.24f);
        whitePlate.setPosition(250 * backgroundScale, 243 * backgroundScale);
        window.addActor(whitePlate);
        titleLabel = new Label(Assets.getString("wdcn-tt"), Assets.instance.skin, "roboto-font", new Color(0xffb93aff));
        titleLabel.setFontScale(1.35f);
        titleLabel.setPosition(387.5f * backgroundScale, 325 * backgroundScale);
        window.addActor(titleLabel);
        Image updateLogo = new Image(Assets.instance.skin.getDrawable("update-logo"));
        updateLogo.setScale(2.4f);
        updateLogo.setPosition(266 * backgroundScale, 241 * backgroundScale);
        window.addActor(updateLogo);
        float offsetX = 390 * backgroundScale;
        // The ticked rows start at (780, 580) and step down by 50, to y = 530 and then 480. Each
        // label sits 45 to the right of its tick.
        float offsetY = 290 * backgroundScale;

        Image tick1 = new Image(Assets.instance.skin.getDrawable("db-bc-check"));
        tick1.setPosition(offsetX, offsetY);
        window.addActor(tick1);

        item1Label = new Label(Assets.getString("wdcn-cn1"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
        item1Label.setPosition(offsetX + 45, offsetY);
        window.addActor(item1Label);

        Image tick2 = new Image(Assets.instance.skin.getDrawable("db-bc-check"));
        tick2.setPosition(offsetX, offsetY - 50);
        window.addActor(tick2);
        item2Label = new Label(Assets.getString("wdcn-cn2"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
        item2Label.setPosition(offsetX + 45, offsetY - 50);
        window.addActor(item2Label);

        Image tick3 = new Image(Assets.instance.skin.getDrawable("db-bc-check"));
        tick3.setPosition(offsetX, offsetY - 100);
        window.addActor(tick3);

        item3Label = new Label(Assets.getString("wdcn-cn3"), Assets.instance.skin, "roboto-font", new Color(0xe3cfffff));
        item3Label.setPosition(offsetX + 45, offsetY - 100);
        window.addActor(item3Label);
        int textColor = -1;
        float buttonScale = 1.1f;
        LabeledButton backFromGamePlay = new LabeledButton(Assets.getString("wdcn-btn"), "db-btn-10", buttonScale, textColor);
        // The button's listener reads GameConfig.lastAction only when clicked, so the address can
        // change after the window is built.
        backFromGamePlay.addListener(new OpenUpdateUrlListener());
        backFromGamePlay.setPosition(440 * backgroundScale, 185 * backgroundScale);
        window.addActor(backFromGamePlay);

        window.addActor(backFromGamePlay);

        return window;
    }

    public void show(boolean isShow, boolean useAnimation) {
        // Iterating the live actor array is acceptable here because removal is queued as an action
        // and runs later, when the stage acts.
        for (Actor actor : mainStage.getActors()) {
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                actor.addAction(Actions.removeActor(actor));
            }
        }
        // Windows are removed at once, from a copy of the actor array, so any earlier dialog
        // window on the popup stage is gone before a new one is added.
        for (Actor actor : popupStage.getActors().toArray()) {
            if (actor instanceof Window) {
                actor.remove();
            }
        }
        if (isShow) {
            this.window = buildWindow();
            this.window.setVisible(true);
            popupStage.addActor(this.window);
            // The pop-in runs 0.2 seconds with swingOut easing around the window centre (960,
            // 540), or snaps to full size when useAnimation is false.
            float duration = 0.2f;
            if (!useAnimation) {
                duration = 0;
            }
            Touchable touchable = isShow ? Touchable.enabled : Touchable.disabled;
            {
                Interpolation interpolation = Interpolation.swingOut;
                this.window.setOrigin(960, 540);
                this.window.setScale(0.8f);
                ScaleToAction scaleToAction = Actions.scaleTo(1, 1, duration, interpolation);
                window.addAction(Actions.sequence(Actions.touchable(touchable), scaleToAction));
            }
        } else {
            // Hiding disposes the window from an earlier show, if there is one.
            if (this.window != null) {
                disposeWindow();
            }
        }
    }

    /**
     * Requires a non-null window, which show checks before calling. clear() empties children,
     * actions and listeners, and the two later calls repeat part of that. The field is then nulled
     * so the next show builds afresh.
     */
    public void disposeWindow() {
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.window = null;
        // System.gc() only asks the JVM to collect garbage; the runtime may ignore the request.
        System.gc();
    }
}
