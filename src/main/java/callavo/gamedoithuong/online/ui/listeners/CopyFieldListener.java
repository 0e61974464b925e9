/*
 * Click handler that writes the keyboard panel's untrimmed text into the target field and closes
 * the panel via hideUi, without touching the on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CopyFieldListener extends ClickListener {
	final KeyboardHelper panel;
	final TextField targetField;

	CopyFieldListener(KeyboardHelper panel, TextField targetField) {
		this.panel = panel;
		this.targetField = targetField;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.targetField.setText(this.panel.inputField.getText());
		this.panel.hideUi(false, true);
	}
}
