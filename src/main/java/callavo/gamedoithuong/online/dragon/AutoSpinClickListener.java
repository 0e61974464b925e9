/*
 * Tap handler for AutoSpinButton: it inverts the on flag, then toggles or clears the pending flag
 * depending on the scene's state.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoSpinClickListener extends ClickListener {
	final AutoSpinButton button;

	AutoSpinClickListener(AutoSpinButton button) {
		this.button = button;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		button.autoSpinOn = !button.autoSpinOn;
		button.setAutoSpinOn(button.autoSpinOn);
		// During STATE_ROTATE each tap inverts pending, so two taps in one rotation leave it
		// false. In any other state, pending is reset to false.
		if (DragonScene.getInstance().state == GameState.STATE_ROTATE) {
			button.setAutoSpinPending(!button.autoSpinPending);
		} else if (button.autoSpinPending) {
			button.setAutoSpinPending(false);
		}
	}
}
