/*
 * Close-icon listener for the plain layout built by buildWindow. A click hides the popup through
 * PopupManager.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseSmallWindowListener extends ClickListener {
    final PopupManager popupManager;

    CloseSmallWindowListener(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // With visible false, showWindow removes and clears without reading these nulls.
        this.popupManager.showWindow(null, null, null, 0, null, false, true);
    }
}
