/*
 * Click feedback for SpinWheel: each click scales the wheel group to 90% and back to full size,
 * 0.02 seconds each way, around the origin SpinWheel sets.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinWheelClickListener extends ClickListener {
	final SpinWheel owner;

	SpinWheelClickListener(SpinWheel wheel) {
		this.owner = wheel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		this.owner.addAction(Actions.sequence(
				Actions.scaleTo(0.9F, 0.9F, 0.02F),
				Actions.scaleTo(1.0F, 1.0F, 0.02F)));
	}
}
