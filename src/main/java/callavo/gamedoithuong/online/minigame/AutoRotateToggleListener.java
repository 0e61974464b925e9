/*
 * Click handler for the auto-rotate button: it flips the panel's rotating flag and images, then
 * toggles autoRotate only while the view is spinning.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoRotateToggleListener extends ClickListener {
    final AutoRotatePanel panel;

    AutoRotateToggleListener(AutoRotatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.rotating = !panel.rotating;
        panel.setRotating(panel.rotating);
        // Example: during STATE_ROTATE with autoRotate false, a click turns it on; in any other
        // state a click can only clear it, never set it.
        if (MiniGameView.getInstance().state == RotateState.STATE_ROTATE) {
            panel.setAutoRotate(panel.autoRotate ? false : true);
        } else if (panel.autoRotate) {
            panel.setAutoRotate(false);
        }
    }
}
