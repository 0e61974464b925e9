/*
 * Click handler for a FlipButton's back LabeledButton. It briefly squeezes both faces to 80% and
 * back, 0.05 seconds each way, with no sound.
 */
package callavo.gamedoithuong.online.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CardPressListener extends ClickListener {
	//Fields
	final FlipButton owner;

	//Constructor 
	CardPressListener(FlipButton owner) {
		super();
		this.owner = owner;
	}

	//Methods
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The click point, in the back face's local coordinates, becomes the scale origin of both
		// faces, so both squeeze toward the touched spot with the same timing.
		owner.frontActor.setOrigin(x, y);
		owner.backActor.setOrigin(x, y);
		owner.backActor.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
		owner.frontActor.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
	}
}
