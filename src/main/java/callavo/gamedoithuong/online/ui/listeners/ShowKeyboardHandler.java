/*
 * On-screen keyboard hook for a TextField that always asks the platform to open the device
 * keyboard, whatever value show carries.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardHandler implements TextField.OnscreenKeyboard {
	final KeyboardHelper panel;

	ShowKeyboardHandler(KeyboardHelper panel) {
		this.panel = panel;
	}

	public void show(boolean show) {
		Gdx.input.setOnscreenKeyboardVisible(true);
	}
}
