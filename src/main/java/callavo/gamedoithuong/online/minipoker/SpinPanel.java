/*
 * Holds a two-image spin button and records in disabled whether the group was last set to
 * Touchable.disabled.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import callavo.gamedoithuong.online.ui.ImageFactory;

public class SpinPanel extends Group {

	private ImageButton spinButton;
	private boolean disabled = false;
	public SpinPanel() {
		spinButton = ImageFactory.createDualButton("minipoker/spin_normal", "minipoker/spin_active");
		this.addActor(spinButton);
	}
	

	@Override
	public void setTouchable(Touchable touchable) {
		super.setTouchable(touchable);
		// Any other value, enabled or childrenOnly, clears the flag.
		if (Touchable.disabled == touchable) {
			disabled = true;
		} else {
			disabled = false;
		}
	}

}
