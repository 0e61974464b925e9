/*
 * Closes a HistoryDialog on click by calling show(false, true, 0).
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseListener extends ClickListener {
    final HistoryDialog dialog;

    DialogCloseListener(HistoryDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The event and position are ignored, so any click on the actor closes the dialog.
     */
    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.dialog.show(false, true, 0);
    }
}
