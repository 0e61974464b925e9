/*
 * Click handler that closes a DragonTablePanel: after the normal click handling it queues a
 * remove-actor action on that panel, which leaves its parent on its next act.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RemoveActorListener extends ClickListener {
    final DragonTablePanel parent;

    RemoveActorListener(DragonTablePanel parent) {
        this.parent = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        parent.addAction(Actions.removeActor());
    }
}
