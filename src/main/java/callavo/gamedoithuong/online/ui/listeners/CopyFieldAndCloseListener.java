/*
 * Click handler that copies the keyboard panel's text, untrimmed, into the target field. It then
 * hides the on-screen keyboard before closing the panel through hideUi, so the system keyboard is
 * dismissed along with the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CopyFieldAndCloseListener extends ClickListener {
	final KeyboardHelper panel;
	final TextField targetField;

	CopyFieldAndCloseListener(KeyboardHelper panel, TextField targetField) {
		this.panel = panel;
		this.targetField = targetField;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.targetField.setText(this.panel.inputField.getText());
		Gdx.input.setOnscreenKeyboardVisible(false);
		this.panel.hideUi(false, true);
	}
}
