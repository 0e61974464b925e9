/*
 * Shows a full-screen window on the dialog stage that offers linking the account to Facebook, plus
 * a banner added to the main stage. showWindow first strips any TopBanner from the main stage and
 * any Window from the dialog stage. It then either builds the window if none exists and scales it
 * in from 0.8, or tears it down. The close and Facebook buttons call back into showWindow or start
 * sign-in, and applyResult stores a returned balance and closes the window.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.FacebookLinkResponse;
import callavo.gamedoithuong.online.ui.ScoreDisplay;
import callavo.gamedoithuong.online.ui.TopBanner;

public class FacebookLinkDialog {

    /**
     * mainStage holds the TopBanner and dialogStage holds the window; both are supplied by the
     * caller and are never replaced.
     */
    private Stage mainStage, dialogStage;
    private Window window;
    /**
     * Package-private so FacebookLinkClickListener can set its origin and animate it on click.
     */
    Image fbButton;
    private Image closeButton, coinIcon, fbBackground;

    public FacebookLinkDialog(Stage mainStage, Stage dialogStage) {
        this.mainStage = mainStage;
        this.dialogStage = dialogStage;
    }

    /**
     * Call with visible true to show the window and false to remove it.
     */
    public void showWindow(boolean visible, boolean animated) {
        // Every call removes any TopBanner from the main stage, including the one createWindow
        // adds. As a result, a second show without a hide in between leaves the reused window
        // without a banner.
        for (Actor actor : mainStage.getActors())
            if (actor instanceof TopBanner) {
                actor.setVisible(false);
                // The actor is hidden at once, but its removal runs as an action on the stage's
                // next act, so the actor list is not changed while this loop walks it.
                actor.addAction(Actions.removeActor(actor));
            }
        // The loop walks a copy from toArray because removeValue changes the live array. Every
        // Window on the dialog stage is dropped, not only this dialog's.
        for (Actor actor : dialogStage.getActors().toArray())
            if (actor instanceof Window)
                dialogStage.getActors().removeValue(actor, true);
        if (visible) {
            // The window is built only when none exists, so after a hide, which nulls it, the next
            // show builds fresh contents and listeners.
            if (window == null) {
                window = createWindow();
            }
            window.setVisible(true);
            dialogStage.addActor(window);

            // With animated false the duration is 0, so the window reaches full scale on its first
            // act instead of easing in.
            float duration = animated ? 0.2f : 0.0f;
            // In this branch visible is always true, so the window is always made touchable.
            Touchable touchable = visible ? Touchable.enabled : Touchable.disabled;
            Interpolation easing = Interpolation.swingOut;
            float targetScale = 1;
            // The window scales about 960,540, half of the 1920 by 1080 size set in createWindow,
            // starting at 0.8. swingOut briefly overshoots 1 before settling.
            window.setOrigin(960, 540);
            window.setScale(0.8f);
            ScaleToAction action = Actions.scaleTo(targetScale, targetScale, duration, easing);
            // Touch is enabled before the scale action starts, so the window can take clicks while
            // it is still growing.
            window.addAction(Actions.sequence(Actions.touchable(touchable), action));
        } else {
            removeWindow();
        }
    }

    /**
     * Does nothing when no window has been built by an earlier show.
     */
    private void removeWindow() {
        if (window == null)
            return;
        // Children and actions are stripped first, then the reference is dropped so the next show
        // rebuilds everything.
        window.clear();
        window.clearChildren();
        window.clearActions();
        window = null;
        System.gc();
    }

    /**
     * Signs out through the FacebookHelper singleton; the window and stages are not touched.
     */
    public void leaveRoom() {
        FacebookHelper.getInstance().signOut();
    }

    /**
     * A realMoney of -1 means no new balance: nothing is stored and the window stays open. Any
     * other value, such as 5000, becomes the room balance, is shown on the player card's gold, and
     * closes the window with animation.
     */
    public void applyResult(FacebookLinkResponse res) {
        if(res.getRealMoney() != -1){
            GameConfig.roomDetails.balance = res.getRealMoney();
            GameConfig.roomDetails.playerCard.setGold(GameConfig.roomDetails.balance);
            showWindow(false, true);
        }
    }

    /**
     * Builds the dialog contents at fixed pixel positions. It also assigns the window field itself
     * and adds a TopBanner to the main stage rather than to the window.
     */
    private Window createWindow() {
        window = new Window("", Assets.instance.skin);
        window.setWidth(1920);
        window.setHeight(1080);
        // The banner lives on mainStage, so the next showWindow call removes it with the
        // instanceof check.
        TopBanner topBanner = new TopBanner();
        topBanner.setPosition(-300f, -100f);
        mainStage.addActor(topBanner);
        window.setBackground(new TextureRegionDrawable(Assets.instance.textures.dialogBackground));
        window.pack();
        window.setTouchable(Touchable.enabled);

        fbBackground = new Image(Assets.instance.skin.getDrawable("link-fb-bg"));
        fbBackground.setScale(2f);
        fbBackground.setPosition(585f, 290f);
        window.addActor(fbBackground);

        coinIcon = new Image(Assets.instance.skin.getDrawable("db-coindb"));
        coinIcon.setPosition(680f, 495f);
        window.addActor(coinIcon);
        // The shown value is GameConfig.lastPingTime, read once when the window is built.
        ScoreDisplay scoreDisplay = new ScoreDisplay(GameConfig.lastPingTime, 1, 1, true, 0f, 0f);
        scoreDisplay.setScale(1.4f);
        scoreDisplay.setPosition(800f, 460f);
        window.addActor(scoreDisplay);

        Image star1 = Assets.getImage("db-star-1");
        star1.setPosition(1006f, 508f);
        window.addActor(star1);

        Image star2 = Assets.getImage("db-star-2");
        star2.setPosition(725f, 562f);
        window.addActor(star2);


        closeButton = new Image(Assets.instance.skin.getDrawable("db-ic-close"));
        closeButton.setPosition(1267f, 722f);
        // The listener holds this dialog so its click can call showWindow(false, true).
        closeButton.addListener(new FacebookLinkCloseListener(this));
        window.addActor(closeButton);


        fbButton = new Image(Assets.instance.skin.getDrawable("btn-link-fb"));
        // The listener holds this dialog so it can animate fbButton before sign-in.
        fbButton.addListener(new FacebookLinkClickListener(this));
        fbButton.setPosition(811f, 330f);
        window.addActor(fbButton);

        return window;

    }

}
