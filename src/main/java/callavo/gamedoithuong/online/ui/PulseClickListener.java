/*
 * Gives the bet button a click pulse. After ClickListener's own handling, the button scales to
 * 0.65 over 0.05 seconds and then back to 0.68 over another 0.05 seconds, the resting scale
 * CardView sets. Changing either value alone leaves the button at a different size after the first
 * click.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener tao hieu ung co gian nut dat cuoc khi click
 */
class PulseClickListener extends ClickListener {
    final CardView owner;
    final LabeledButton button;

    PulseClickListener(CardView owner, LabeledButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        button.addAction(Actions.sequence(Actions.scaleTo(0.65f,0.65f,0.05f),Actions.scaleTo(0.68f,0.68f,0.05f)));
    }
}
