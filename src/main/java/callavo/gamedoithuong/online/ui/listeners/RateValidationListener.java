/*
 * Change handler that resets the keyboard panel's fee rate to GameConfig.minBet when inputField
 * holds 1 to 19 characters and checkField differs from some GameConfig.chatHistory entry.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class RateValidationListener extends ChangeListener {
	final KeyboardHelper panel;
	final TextField inputField;
	final TextField checkField;

	RateValidationListener(KeyboardHelper panel, TextField inputField, TextField checkField) {
		this.panel = panel;
		this.inputField = inputField;
		this.checkField = checkField;
	}

	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		if (this.inputField.getText() != null && !this.inputField.getText().equals("") && this.inputField.getText().length() < 20) {
			for (int i = 0; i < GameConfig.chatHistory.length; ++i) {
				// The rate drops if any single entry differs. With two or more distinct entries,
				// it drops even when checkField matches one of them, and an empty history leaves
				// it unchanged.
				if (!this.checkField.getText().equals(GameConfig.chatHistory[i])) {
					this.panel.feeRate = GameConfig.minBet;
				}
			}
		}

	}
}
