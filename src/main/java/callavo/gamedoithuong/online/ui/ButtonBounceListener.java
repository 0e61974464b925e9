/*
 * Click handler that gives an icon-style FlipButton a short press effect. It plays a sound, then
 * shrinks the owner's button image to 80% and restores it. Each step lasts 0.04 seconds.
 */
package callavo.gamedoithuong.online.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.MusicManager;

class ButtonBounceListener extends ClickListener {
	//Fields
	final FlipButton owner;

	//Constructor 
	ButtonBounceListener(FlipButton owner) {
		super();
		this.owner = owner;
	}

	//Methods
	@Override
	public void clicked(InputEvent event, float x, float y) {
		MusicManager.INSTANCE.playSoundForEvent(137);
		super.clicked(event, x, y);
		// Centring the origin makes the pulse shrink toward the middle. owner.button is set only
		// by the icon-style FlipButton constructor, which attaches this listener to its number
		// label.
		owner.button.getImage().setOrigin(Align.center);
		owner.button.getImage().addAction(sequence(scaleTo(0.8f, 0.8f, 0.04f), scaleTo(1f, 1f, 0.04f)));
	}
}
