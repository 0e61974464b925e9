/*
 * Click handler for the confirm dialog's close icon: it only asks the RecordPanel to hide its
 * overlay, skipping ClickListener's default handling and never using the stored dialog.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmCloseListener extends ClickListener {

    final ConfirmDialog2 dialog;
    final RecordPanel callback;

    ConfirmCloseListener(ConfirmDialog2 dialog, RecordPanel callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.hideOverlay();
    }

}
