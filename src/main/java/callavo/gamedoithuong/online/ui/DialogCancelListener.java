/*
 * Handles a click on the close icon of the MissionScreen confirmation dialog. It only calls
 * fadeBackground on the screen and does nothing to the dialog itself.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.listeners.MissionScreen;

class DialogCancelListener extends ClickListener {
    final ConfirmDialog dialog;
    final MissionScreen callback;

    DialogCancelListener(ConfirmDialog owner, MissionScreen window) {
        dialog = owner;
        callback = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.fadeBackground();
    }
}
