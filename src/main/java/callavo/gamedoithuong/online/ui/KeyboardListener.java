/*
 * Opens the on-screen keyboard for the dialog's input field and passes the field and its current
 * text to the dialog's keyboardHelper.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardListener implements TextField.OnscreenKeyboard {
	final InputDialog dialog;

	KeyboardListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void show(boolean visible) {
		Gdx.input.setOnscreenKeyboardVisible(true);
		dialog.keyboardHelper.showKeyboard(true, true, dialog.inputField, dialog.inputField.getText(), false);
	}
}
