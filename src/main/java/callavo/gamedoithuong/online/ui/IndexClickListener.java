/*
 * Forwards a click on a notification row to MailDialog.openMessage with an index fixed when the
 * listener was built.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.listeners.MailDialog;

class IndexClickListener extends ClickListener {

    // outer instance
    final NotificationRow panel;
    final MailDialog callback;
    /**
     * Passed unchanged to openMessage on every click, so each row needs its own listener instance.
     */
    final int index;

    IndexClickListener(NotificationRow panel, MailDialog callback, int i) {
        this.panel = panel;
        this.callback = callback;
        this.index = i;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        callback.openMessage(index);
    }
}
