/*
 * Click handler that MessageDialog.createDialog binds to the OK button. A click hides that dialog
 * with animation and passes along the message the dialog was built with.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissDialogListener2 extends ClickListener {
    final MessageDialog owner;
    final String message;

    DismissDialogListener2(MessageDialog dialog, String msg) {
        owner = dialog;
        message = msg;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.toggleWindow(message, false, true);
    }
}
