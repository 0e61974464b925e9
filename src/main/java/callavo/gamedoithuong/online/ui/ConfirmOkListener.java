/*
 * Click handler for the confirm dialog's yes button: it runs ClickListener's default click
 * handling, then asks the RecordPanel to open the lobby; the stored dialog is never used.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmOkListener extends ClickListener {

    final ConfirmDialog2 dialog;
    final RecordPanel callback;

    ConfirmOkListener(ConfirmDialog2 dialog, RecordPanel callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.openLobby();
    }

}
