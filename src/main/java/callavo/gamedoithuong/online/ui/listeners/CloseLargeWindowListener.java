/*
 * Close-icon listener for the OTP layout built by buildInputWindow. A click hides the popup
 * through PopupManager.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseLargeWindowListener extends ClickListener {
    final PopupManager popupManager;

    CloseLargeWindowListener(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The nulls are never read, because visible false skips building a window.
        this.popupManager.showWindow(null, null, null, 0, null, false, true);
    }
}
