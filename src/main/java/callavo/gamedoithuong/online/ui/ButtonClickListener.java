/*
 * Gives a TextButton a short press animation: on each click the owner shrinks and then returns to
 * full size.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonClickListener extends ClickListener {
	final TextButton owner;

	ButtonClickListener(TextButton value) {
		super();
		owner = value;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Each step takes 0.1 s, so the pulse lasts 0.2 s, first to 80% scale and then back to
		// 100%. Scaling pivots on the owner's origin.
		owner.addAction(Actions.sequence(Actions.scaleTo(.8f, .8f, .1f),
				Actions.scaleTo(1, 1, .1f)));
	}
}
