/*
 * Inverts a NotificationRow's selected flag on each click and sets the row's toggle images flipped
 * to match the new value.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleListener extends ClickListener {

    // outer instance
    final NotificationRow panel;

    ToggleListener(NotificationRow panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Both branches invert selected; the images are set flipped when it becomes true and
        // unflipped when it becomes false.
        if (!panel.selected) {
            panel.toggle.setImagesFlipped(true);

            panel.selected = panel.selected ? false : true;

        } else {
            panel.toggle.setImagesFlipped(false);

            panel.selected = panel.selected ? false : true;
        }
    }
}
