/*
 * Builds and animates modal dialogs as scene2d Windows placed on a popup stage above a main stage.
 * There are two layouts: a message with OK and Cancel buttons, and a confirm box with one button
 * and an optional close icon. Both use a 1920 x 1080 dimmed backdrop. The window field holds the
 * most recently built window. toggleWindow creates it lazily and reuses it, while showMessage and
 * showConfirm rebuild it on every show. Showing removes Window actors from the main stage and
 * TopBanner overlays from the popup stage, then pops the new window in from 0.8 scale. Hiding
 * fades the overlays and the window to transparent.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.LabeledButton;
import callavo.gamedoithuong.online.ui.TopBanner;
import callavo.gamedoithuong.online.ui.ImageFactory;
import com.badlogic.gdx.utils.Align;

public class MessageDialog {
    private Stage mainStage;
    private Stage popupStage;
    /**
     * Last window built by any of the show methods. The hide paths act on whatever window this
     * holds, so showing one dialog type and then hiding through another method affects that same
     * window.
     */
    private Window window;

    public MessageDialog(Stage mainStage, Stage popupStage) {
        this.mainStage = mainStage;
        this.popupStage = popupStage;
    }

    /**
     * Builds the message layout: a full-size dimmed backdrop, a centred panel with a header strip,
     * the content label, and two buttons. buttonEvent goes on the OK button. The Cancel button
     * always hides this instance through toggleWindow.
     */
    private Window buildMessageWindow(String content, ClickListener buttonEvent) {
        Window window = new Window("", Assets.instance.skin);
        float backgroundScale = 2;
        window.setWidth(960 * backgroundScale);
        window.setHeight(540 * backgroundScale);

        // align center
        TextureRegion floor = Assets.instance.textures.dimBackground;
        window.setBackground(new TextureRegionDrawable(floor));
        // pack() may resize the window to its preferred size, so the centring below uses the size
        // after packing.
        window.pack();
        window.setPosition((float) (AppConfig.designWidth - window.getWidth()) / 2, (float) (AppConfig.designHeight - window.getHeight()) / 2);

        Image dialogShadow = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        dialogShadow.setWidth(416 * 2f);
        dialogShadow.setHeight(185f * 2);
        // Centres the 832 x 370 panel on the design resolution by subtracting half its size from
        // half of AppConfig's width and height.
        dialogShadow.setPosition((float) AppConfig.designWidth / 2 - dialogShadow.getWidth() / 2, (float) AppConfig.designHeight / 2 - dialogShadow.getHeight() / 2);
        window.addActor(dialogShadow);

        Image headTitle = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        float scale2 = 1.33f;
        float headY = 490;
        // The header sits 23 units in from the panel's left edge at a fixed height of 490, so it
        // follows the panel if the panel width changes.
        headTitle.setPosition((float) AppConfig.designWidth / 2 - dialogShadow.getWidth() / 2 + 23, headY);
        headTitle.setScale(scale2);
        window.addActor(headTitle);

        Label label = new Label(content, Assets.instance.skin, "roboto-font", new Color(0xc5b4e0ff));
        label.setAlignment(Align.center);
        // The label is centred horizontally on x = 960, the middle of the 1920-wide window. Its y
        // is 510 plus half its height.
        label.setPosition(960 - label.getWidth() / 2, 255 * backgroundScale + label.getHeight()/2);
        window.addActor(label);

        float buttonScale = 1.1f;
        // Both buttons share y = 420 and are drawn at 0.75 scale. OK is at x = 663 and Cancel at x
        // = 1005.
        float y = 210 * backgroundScale;
        LabeledButton backToHome = new LabeledButton("ĐỒNG Ý", "db-btn-1", buttonScale, -1);
        backToHome.setScale(0.75f);
        backToHome.addListener(buttonEvent);
        backToHome.setPosition(663f, y);

        window.addActor(backToHome);

        LabeledButton replay = new LabeledButton("HỦY", "db-btn-2", buttonScale, -1);

        replay.setScale(0.75f);
        replay.setPosition(1005f, y);
        // Cancel is bound to this instance, so it hides the window held in this object's window
        // field.
        replay.addListener(new CloseDialogListener4(this));

        window.addActor(replay);
        return window;
    }

    /**
     * Builds the confirm layout: an 800 x 310 centred panel, a title and a content label each in a
     * centred 595 x 114 box, one button carrying buttonEvent, and a close icon unless
     * hideCloseButton is true.
     */
    private Window buildConfirmWindow(String title, String content, ClickListener buttonEvent, boolean hideCloseButton) {
        Window window = new Window("", Assets.instance.skin);
        float backgroundScale = 2;
        window.setWidth(960 * backgroundScale);
        window.setHeight(540 * backgroundScale);

        TextureRegion floor = Assets.instance.textures.dimBackground;
        window.setBackground(new TextureRegionDrawable(floor));

        Image dialogShadow = new Image(Assets.getPatchDrawable("db-pp-xn1"));
        dialogShadow.setWidth(400 * 2f);
        dialogShadow.setHeight(155f * 2);
        dialogShadow.setPosition((float) AppConfig.designWidth / 2 - dialogShadow.getWidth() / 2, (float) AppConfig.designHeight / 2 - dialogShadow.getHeight() / 2);
        window.addActor(dialogShadow);

        Image headTitle = new Image(Assets.instance.skin.getDrawable("db-tx-glass"));
        headTitle.setScale(1.26f);
        headTitle.setPosition(585 , 235 * backgroundScale);
        window.addActor(headTitle);

        int markColor = 0xe3cfffff;
        // The close icon, when present, hides through toggleWindow on this instance, like Cancel
        // in the message layout.
        if (!hideCloseButton) {
            Image icClose = ImageFactory.createImage("db-ic-close");
            icClose.addListener(new CloseIconListener(this));
            icClose.setScale(0.9f);
            icClose.setPosition(1290 / 1, 640 / 1f);
            window.addActor(icClose);
        }

        {
            Label label = new Label(title, Assets.instance.skin, "helvet-font", new Color(markColor));
            label.setAlignment(Align.center);
            label.setWidth(595 / 1f);
            label.setHeight(114 / 1f);
            label.setPosition(673 / 1f, 552 / 1f);
            window.addActor(label);
        }

        {
            Label label = new Label(content, Assets.instance.skin, "roboto-font", new Color(markColor));
            label.setAlignment(Align.center);
            label.setWidth(595 / 1f);
            label.setHeight(114 / 1f);
            label.setPosition(673f, 255 * backgroundScale);
            window.addActor(label);
        }

        float buttonScale = 0.95f;
        float y = 215 * backgroundScale;
        LabeledButton backToHome = new LabeledButton(Assets.getString("str-knl"), "db-btn-5", buttonScale, -1);
        backToHome.addListener(buttonEvent);
        backToHome.setPosition(850f, y);

        window.addActor(backToHome);
        // The size is set again after the children are added and just before pack(), so the final
        // centring is computed from the packed size.
        window.setWidth(960 * backgroundScale);
        window.setHeight(540 * backgroundScale);
        window.pack();

        window.setPosition((float) (AppConfig.designWidth - window.getWidth()) / 2, (float) (AppConfig.designHeight - window.getHeight()) / 2);
        return window;
    }

    /**
     * Builds the window on this instance, so both the OK and Cancel listeners are bound to this
     * instance and toggle this object's window.
     */
    private Window createDialog(String content) {
        return buildMessageWindow(content, new DismissDialogListener2(this, content));
    }

    /**
     * Shows or hides the shared window. content is read only when no window exists yet. Once a
     * window exists, later calls reuse it and ignore new content.
     */
    public void toggleWindow(String content, boolean isShow, boolean useAnimation) {
        if (window == null)
            window = createDialog(content);
        if (isShow) {
            // Iterates over a copy from toArray(), so removing actors from the stage inside the
            // loop does not disturb the iteration.
            for (Actor actor : mainStage.getActors().toArray())
                if (actor instanceof Window) {
                    actor.addAction(Actions.removeActor(actor));
                    mainStage.getActors().removeValue(actor, true);
                }
            Color color = window.getColor();
            // Alpha is zeroed before the window is added, so it starts invisible and fades in.
            // With useAnimation false, the 0-second alpha action makes it appear at full opacity
            // at once.
            color.a = 0;
            popupStage.addActor(window);

            float opaque;
            float duration;
            Touchable touchable;
            // Only isShow == true reaches this branch, so opaque is 1 and touchable is enabled
            // here.
            if (!isShow) {
                opaque = 0;
            } else {
                opaque = 1;
            }
            if (!useAnimation) {
                duration = 0;
            } else {
                duration = 0.3f;
            }
            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }
            // Touchability is set first, so the window accepts input while it is still fading in.
            window.addAction(
                    Actions.sequence(
                            Actions.touchable(touchable), Actions.alpha(opaque, duration)));
        } else {
            float opaque;
            float duration;
            Touchable touchable;
            if (!isShow) {
                opaque = 0;
            } else {
                opaque = 1;
            }
            if (!useAnimation) {
                duration = 0;
            } else {
                duration = 0.3f;
            }
            // The hide branch looks for TopBanner actors on the main stage, hides them at once,
            // and queues a fade followed by their removal.
            for (Actor actor : mainStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(opaque, duration), Actions.removeActor(actor)));
                }
            }
            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }

            // The window is faded with input disabled and then detached from its stage. The window
            // field still refers to it, so a later show re-adds the same window.
            window.addAction(
                    Actions.sequence(
                            Actions.touchable(touchable), Actions.alpha(opaque, duration), Actions.removeActor()));
        }
    }

    /**
     * Shows a freshly built message window with a TopBanner overlay on the main stage, or hides
     * the current window and the overlays. buttonEvent goes on the OK button.
     */
    public void showMessage(String content, ClickListener buttonEvent, boolean isShow, boolean useAnimation) {
        // alpha = 0 serves both as the fade target when hiding and as the duration when animation
        // is off.
        float alpha = 0;
        if (isShow) {
            for (Actor actor : mainStage.getActors().toArray())
                if (actor instanceof Window) {
                    actor.addAction(Actions.removeActor(actor));
                    mainStage.getActors().removeValue(actor, true);
                }
            for (Actor actor : popupStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                }
            }
            // A new TopBanner overlay is added to the main stage at (-300, -100) on each show. The
            // old ones were removed from the popup stage just above.
            TopBanner overlay = new TopBanner();
            overlay.setPosition(-300, -100);
            mainStage.addActor(overlay);

            // Each show replaces the window field with a new window, so earlier windows are no
            // longer reachable from this object.
            window = buildMessageWindow(content, buttonEvent);
            popupStage.addActor(window);
            float duration;
            if (!useAnimation) {
                duration = alpha;
            } else {
                duration = 0.2f;
            }
            Touchable touchable;
            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }
            {
                Interpolation interpolation = Interpolation.swingOut;
                // (960, 540) is the centre of the 1920 x 1080 size set in the builders, so the
                // scale from 0.8 to 1 grows from the middle with swingOut overshoot. Without
                // animation the duration is 0 and the jump to full size is immediate.
                window.setOrigin(960, 540);
                window.setScale(0.8f);
                ScaleToAction scaleToAction = Actions.scaleTo(1, 1, duration, interpolation);
                window.addAction(Actions.sequence(Actions.touchable(touchable), scaleToAction));
            }
        } else {
            float opaque;
            float duration;
            Touchable touchable;
            if (!isShow) {
                opaque = alpha;
            } else {
                opaque = 1;
            }
            if (!useAnimation) {
                duration = alpha;
            } else {
                duration = 0.3f;
            }
            // Overlays are swept from both stages, since show adds them to the main stage and
            // other code paths use the popup stage.
            for (Actor actor : mainStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    mainStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(opaque, duration), Actions.removeActor(actor)));
                }
            }

            for (Actor actor : popupStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(opaque, duration), Actions.removeActor(actor)));
                }
            }

            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }

            // This path fades the window to alpha 0 and disables input but does not remove the
            // window, so it stays on the popup stage.
            window.addAction(
                    Actions.sequence(
                            Actions.touchable(touchable), Actions.alpha(opaque, duration)));
        }
    }

    /**
     * Same show and hide flow as showMessage, but with the confirm layout. Showing adds no
     * TopBanner overlay, and hiding removes the window from its stage after the fade.
     */
    public void showConfirm(String title, String content, ClickListener buttonEvent, boolean isShow, boolean useAnimation, boolean hideCloseButton) {
        float oparicy = 0;
        if (isShow) {
            for (Actor actor : mainStage.getActors().toArray())
                if (actor instanceof Window) {
                    mainStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.removeActor(actor));
                }
            for (Actor actor : popupStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                }
            }
            // The window field now points at the confirm window, so toggleWindow and the close
            // icon act on it afterwards.
            window = buildConfirmWindow(title, content, buttonEvent, hideCloseButton);

            popupStage.addActor(window);
            float duration;
            if (!useAnimation) {
                duration = oparicy;
            } else {
                duration = 0.2f;
            }
            Touchable touchable;
            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }
            {
                Interpolation interpolation = Interpolation.swingOut;
                window.setOrigin(960, 540);
                window.setScale(0.8f);
                ScaleToAction scaleToAction = Actions.scaleTo(1, 1, duration, interpolation);
                window.addAction(Actions.sequence(Actions.touchable(touchable), scaleToAction));
            }
        } else {
            float opaque;
            float duration;
            Touchable touchable;
            if (!isShow) {
                opaque = oparicy;
            } else {
                opaque = 1;
            }
            if (!useAnimation) {
                duration = oparicy;
            } else {
                duration = 0.3f;
            }
            // The hide path only sweeps TopBanner actors from the popup stage, not from the main
            // stage.
            for (Actor actor : popupStage.getActors().toArray()) {
                if (actor instanceof TopBanner) {
                    actor.setVisible(false);
                    popupStage.getActors().removeValue(actor, true);
                    actor.addAction(Actions.sequence(Actions.alpha(opaque, duration), Actions.removeActor(actor)));
                }
            }
            if (isShow) {
                touchable = Touchable.enabled;
            } else {
                touchable = Touchable.disabled;
            }
            // removeActor(window) is bound to the window held at this moment, so it detaches that
            // window even if the field changes before the fade ends.
            window.addAction(
                    Actions.sequence(
                            Actions.touchable(touchable), Actions.alpha(opaque, duration), Actions.removeActor(window)));
        }
    }
}
