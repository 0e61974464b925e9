/*
 * Click feedback for an AnimatedIconGroup2: it reaches into the owner's icon field and shrinks the
 * icon to 0.9 and back, 0.05 s each way, around its center.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IconClickListener extends ClickListener {
    final AnimatedIconGroup2 owner;

    IconClickListener(AnimatedIconGroup2 owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Alignment 1 is Align.center.
        this.owner.icon.setOrigin(1);
        this.owner.icon.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.9f, 0.9f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
    }
}
