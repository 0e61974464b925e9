/*
 * Handles a click on the agree button of the WalletWindow confirmation dialog. After
 * ClickListener's own handling, it asks the window to reload.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.listeners.WalletWindow;

class DialogConfirmListener extends ClickListener {
    final ConfirmDialog dialog;
    final WalletWindow callback;

    DialogConfirmListener(ConfirmDialog owner, WalletWindow window) {
        dialog = owner;
        callback = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.reload();
    }
}
