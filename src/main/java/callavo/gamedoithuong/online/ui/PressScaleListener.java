/*
 * Click handler for a FlipButton's front LabeledButton. It plays a sound, then squeezes both faces
 * to 80% and back, 0.05 seconds each way.
 */
package callavo.gamedoithuong.online.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

class PressScaleListener extends ClickListener {
	//Fields
	final FlipButton owner;

	//Constructor 
	PressScaleListener(FlipButton owner) {
		super();
		this.owner = owner;
	}

	//Methods
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		MusicManager.INSTANCE.playSoundForEvent(137);
		// The click point, in the front face's local coordinates, becomes the origin of both
		// faces, so both squeeze toward where the user touched.
		owner.frontActor.setOrigin(x, y);
		owner.backActor.setOrigin(x, y);
		owner.backActor.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
		owner.frontActor.addAction(sequence(scaleTo(0.8f, 0.8f, 0.05f), scaleTo(1f, 1f, 0.05f)));
	}
}
