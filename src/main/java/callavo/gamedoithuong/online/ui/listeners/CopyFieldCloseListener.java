/*
 * Click handler that copies the keyboard panel's text into the target field exactly as typed, with
 * no trimming, then closes the panel through hideUi. The on-screen keyboard's visibility is left
 * as it is.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CopyFieldCloseListener extends ClickListener {
	final KeyboardHelper panel;
	final TextField targetField;

	CopyFieldCloseListener(KeyboardHelper panel, TextField targetField) {
		this.panel = panel;
		this.targetField = targetField;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.targetField.setText(this.panel.inputField.getText());
		this.panel.hideUi(false, true);
	}
}
