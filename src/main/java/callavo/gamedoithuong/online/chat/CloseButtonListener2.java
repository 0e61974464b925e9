/*
 * Closes a RowSelectDialog on click: it hides the dialog at once, then queues an action that
 * removes it from its parent when the dialog's actions next run.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener2 extends ClickListener {
    final RowSelectDialog panel;

    CloseButtonListener2(RowSelectDialog panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Hiding first takes it off screen right away, because the queued removal only happens on
        // a later act pass.
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }
}
