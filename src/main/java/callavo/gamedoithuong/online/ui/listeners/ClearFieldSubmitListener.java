/*
 * Click handler that empties its target text field without reading the panel's text, then hides
 * the keyboard panel with animation and closes the on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearFieldSubmitListener extends ClickListener {
	final KeyboardHelper panel;
	final TextField targetField;

	ClearFieldSubmitListener(KeyboardHelper panel, TextField targetField) {
		this.panel = panel;
		this.targetField = targetField;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.targetField.setText("");
		this.panel.setShown(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
