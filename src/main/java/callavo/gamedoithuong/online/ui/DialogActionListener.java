/*
 * Handles a click on the agree button of the MissionScreen confirmation dialog. After
 * ClickListener's own handling, it asks the screen to refresh its page.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.listeners.MissionScreen;

class DialogActionListener extends ClickListener {
    final ConfirmDialog dialog;
    final MissionScreen callback;

    DialogActionListener(ConfirmDialog owner, MissionScreen window) {
        dialog = owner;
        callback = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.refreshPage();
    }
}
