/*
 * Click handler for the delete dialog's yes button: it runs ClickListener's default click
 * handling, then asks the MailDialog to go back; the stored dialog reference is never read.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.ui.listeners.MailDialog;

class DeleteOkListener extends ClickListener {

    final DeleteDialog dialog;
    final MailDialog callback;

    DeleteOkListener(DeleteDialog dialog, MailDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.goBack();
    }

}
