/*
 * TextField keyboard hook that opens the on-screen keyboard on every call, ignoring the show flag
 * and never hiding the keyboard itself.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardListener implements TextField.OnscreenKeyboard {
	final KeyboardHelper panel;

	ShowKeyboardListener(KeyboardHelper panel) {
		this.panel = panel;
	}

	public void show(boolean show) {
		Gdx.input.setOnscreenKeyboardVisible(true);
	}
}
