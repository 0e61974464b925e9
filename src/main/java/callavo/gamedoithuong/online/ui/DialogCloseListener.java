/*
 * Handles a click on the close icon of the WalletWindow confirmation dialog. It only calls fadeOut
 * on the window and does nothing to the dialog itself.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.listeners.WalletWindow;

class DialogCloseListener extends ClickListener {
    final ConfirmDialog dialog;
    final WalletWindow callback;

    DialogCloseListener(ConfirmDialog owner, WalletWindow window) {
        dialog = owner;
        callback = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.fadeOut();
    }
}
