/*
 * Toggles a ToggleBetButton on click: the button and its frame both shrink to 0.9 and return over
 * 0.1 seconds around the fixed point 176, 48, then the selected flag flips and the frame image
 * follows it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleBetButtonListener extends ClickListener {
    final ToggleBetButton owner;
    ToggleBetButtonListener(ToggleBetButton owner) {
        this.owner = owner;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A fixed origin keeps the button and frame scaling about the same point, whatever the
        // touch position.
        owner.button.setOrigin(176, 48);
        owner.frame.setOrigin(176, 48);
        owner.button.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        owner.frame.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));

        owner.selected = !owner.selected;
        owner.setFrameSelected(owner.selected);
    }
}
