/*
 * Click handler for the dialog's close icon: a click hides the owning MessageDialog with the
 * animated fade-out, the same way the Cancel button does.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseIconListener extends ClickListener {
    final MessageDialog dialog;

    CloseIconListener(MessageDialog container) {
        dialog = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.toggleWindow("", false, true);
    }
}
