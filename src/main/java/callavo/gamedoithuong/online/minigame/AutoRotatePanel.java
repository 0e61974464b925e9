/*
 * Holds one toggle button and two flags for the wheel: rotating, which also flips the button's
 * images, and autoRotate. AutoRotateToggleListener reads and writes both package-private flags
 * directly.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class AutoRotatePanel extends Group {
    boolean rotating = false;
    boolean autoRotate = false;
    private FlipButton button;

    public AutoRotatePanel() {
        button = new FlipButton("minigame/fm-quay-tu-dong", "minigame/fm-quay-tu-dong-1", true);
        button.addListener(new AutoRotateToggleListener(this));
        addActor(button);
    }

    public boolean getAutoRotate() {
        return autoRotate;
    }

    public void setAutoRotate(boolean enabled) {
        autoRotate = enabled;
    }

    public boolean getRotating() {
        return rotating;
    }

    /**
     * True shows the flipped images and false the normal ones, so the flag and the images always
     * change together.
     */
    public void setRotating(boolean enabled) {
        rotating = enabled;
        if (enabled) {
            button.setImagesFlipped(true);
        } else {
            button.setImagesFlipped(false);
        }
    }
}
