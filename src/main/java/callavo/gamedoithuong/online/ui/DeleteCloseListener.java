/*
 * Click handler for the delete dialog's close icon: it asks the MailDialog to hide its dimmer,
 * without ClickListener's default handling and without using the stored dialog.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.ui.listeners.MailDialog;

class DeleteCloseListener extends ClickListener {

    final DeleteDialog dialog;
    final MailDialog callback;

    DeleteCloseListener(DeleteDialog dialog, MailDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.hideDimmer();
    }

}
