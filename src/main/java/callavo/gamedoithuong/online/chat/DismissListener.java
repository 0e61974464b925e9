/*
 * Attached to the dimmed full-screen layer of a RowSelectDialog, so a click outside the panel
 * content hides the dialog and queues its removal, just as the close button does.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final RowSelectDialog panel;

    DismissListener(RowSelectDialog panel){this.panel = panel;}

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.setVisible(false);
        panel.addAction(Actions.removeActor());
    }
}
