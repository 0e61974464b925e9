/*
 * Opens the system keyboard, then the panel helper's keyboard for panel.otpInput, passing 6.
 * Unlike the other keyboard hooks, this one stores no field of its own.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class FieldKeyboard6Listener implements TextField.OnscreenKeyboard {
	final AccountScreen panel;
	FieldKeyboard6Listener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void show(final boolean visible) {
		Gdx.input.setOnscreenKeyboardVisible(true);
		panel.helper.showKeyboard(true, true, panel.otpInput, 6);
	}
}
