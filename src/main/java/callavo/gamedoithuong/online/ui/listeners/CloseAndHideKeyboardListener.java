/*
 * Click handler that closes the keyboard panel through hideUi and hides the on-screen keyboard,
 * leaving every text field and label unchanged.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseAndHideKeyboardListener extends ClickListener {
	final KeyboardHelper panel;

	CloseAndHideKeyboardListener(KeyboardHelper panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.panel.hideUi(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
