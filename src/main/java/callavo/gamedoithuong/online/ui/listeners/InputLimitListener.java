/*
 * Change handler for the keyboard panel's text that caps it at 20 characters and may raise the
 * panel's fee rate. Otherwise, when inputField holds 1 to 19 characters and checkField equals any
 * GameConfig.chatHistory entry, feeRate becomes maxBet; it is never lowered here.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class InputLimitListener extends ChangeListener {
	final KeyboardHelper panel;
	final TextField inputField;
	final TextField checkField;

	InputLimitListener(KeyboardHelper panel, TextField inputField, TextField checkField) {
		this.panel = panel;
		this.inputField = inputField;
		this.checkField = checkField;
	}

	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		if (this.panel.inputField.getText().length() > 20) {
			// A 25-character entry keeps characters 0 through 19. A change that truncates the text
			// skips the rate check.
			this.panel.inputField.setText(this.panel.inputField.getText().substring(0, 20));
		} else if (this.inputField.getText() != null && !this.inputField.getText().equals("") && this.inputField.getText().length() < 20) {
			for (int i = 0; i < GameConfig.chatHistory.length; ++i) {
				if (this.checkField.getText().equals(GameConfig.chatHistory[i])) {
					this.panel.feeRate = GameConfig.maxBet;
				}
			}
		}

	}
}
