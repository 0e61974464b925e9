/*
 * Opens the system keyboard, then the panel helper's keyboard for the stored field, passing 12.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class FieldKeyboard12Listener implements TextField.OnscreenKeyboard {
	final AccountScreen panel;
	final TextField field;
	FieldKeyboard12Listener(final AccountScreen panel, final TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void show(final boolean visible) {
		// Ignores visible, since both steps always run with true.
		Gdx.input.setOnscreenKeyboardVisible(true);
		panel.helper.showKeyboard(true, true, field, 12);
	}
}
