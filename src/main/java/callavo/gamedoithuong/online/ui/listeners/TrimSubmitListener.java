/*
 * Click handler that copies the keyboard panel's text into the target field with leading and
 * trailing whitespace removed, so "  42 " becomes "42". It then hides the panel and closes the
 * on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TrimSubmitListener extends ClickListener {
	final KeyboardHelper panel;
	final TextField targetField;

	TrimSubmitListener(KeyboardHelper panel, TextField targetField) {
		this.panel = panel;
		this.targetField = targetField;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.targetField.setText(this.panel.inputField.getText().trim());
		this.panel.setShown(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
