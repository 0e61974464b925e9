/*
 * Static helpers that build skin-backed Images and ImageButtons and attach a matching click
 * listener to each. The listeners supply the sound and the pulse animation, so callers get
 * feedback without adding listeners of their own.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import callavo.gamedoithuong.online.Assets;

public class ImageFactory {
    /**
     * Static and not final. DelayedPulseListener and PulseImageListener read it at click time, so
     * changing it affects every later click.
     */
    static float pressDelay = 0.2f;

    /**
     * Because createImage already attaches a PulseImageListener, the image ends up with two
     * listeners. A click runs both, and each plays event sound 137 and adds its own scale
     * sequence.
     */
    public static Image createPulseImage(String regionName, float pulseScale, float pulseDuration) {
        Image image = createImage(regionName);
        image.addListener(new DelayedPulseListener(image, pulseScale, pulseDuration));
        return image;
    }

    public static Image createImage(String regionName) {
        Image image = new Image(Assets.instance.skin.getDrawable(regionName));
        image.addListener(new PulseImageListener(image));
        return image;
    }

    /**
     * The same region serves as the up, down and checked drawables, so pressing the button does
     * not change its look. The pulse from ButtonPulseListener is the only visual feedback.
     */
    public static ImageButton createPulseButton(String regionName) {
        Drawable up = Assets.instance.skin.getDrawable(regionName);
        Drawable down = Assets.instance.skin.getDrawable(regionName);
        Drawable checked = Assets.instance.skin.getDrawable(regionName);
        ImageButton button = new ImageButton(up, down, checked);
        button.addListener(new ButtonPulseListener(button));
        return button;
    }

    /**
     * The up, down and checked states each use their own region. The origin is centered here and
     * again by the listener on each click.
     */
    public static ImageButton createStatefulButton(String regionName, String downName, String normalName) {
        Drawable up = Assets.instance.skin.getDrawable(regionName);
        Drawable down = Assets.instance.skin.getDrawable(downName);
        Drawable checked = Assets.instance.skin.getDrawable(normalName);
        ImageButton button = new ImageButton(up, down, checked);
        button.getImage().setOrigin(1);
        button.addListener(new ButtonPulseLoggedListener(button));
        return button;
    }

    /**
     * This button has only up and down drawables and no checked one. LoggedClickListener plays a
     * sound and adds no scale animation.
     */
    public static ImageButton createDualButton(String regionName, String downName) {
        Drawable up = Assets.instance.skin.getDrawable(regionName);
        Drawable down = Assets.instance.skin.getDrawable(downName);
        ImageButton button = new ImageButton(up, down);
        button.getImage().setOrigin(1);
        button.addListener(new LoggedClickListener());
        return button;
    }
}
