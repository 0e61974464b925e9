/*
 * Click handler for a keyboard panel's confirm action. It copies the panel's typed text into one
 * of two fields, picks the panel's fee rate by matching text against GameConfig.chatHistory, and
 * writes a fee and a fee-inclusive total into two labels. mode selects the receiving field: 1
 * fills amountField and 2 fills inputField; any other value only closes the panel. Once the labels
 * are set, the panel is hidden with animation and the on-screen keyboard is closed.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

class AmountCalcListener extends ClickListener {
	final KeyboardHelper panel;
	final int mode;
	final TextField amountField;
	final TextField inputField;
	final Label feeLabel;
	final Label totalLabel;

	AmountCalcListener(KeyboardHelper panel, int mode, TextField amountField, TextField inputField, Label feeLabel, Label totalLabel) {
		this.panel = panel;
		this.mode = mode;
		this.amountField = amountField;
		this.inputField = inputField;
		this.feeLabel = feeLabel;
		this.totalLabel = totalLabel;
	}

	public void clicked(InputEvent event, float x, float y) {
		int i;
		if (this.mode == 1) {
			if (!this.panel.inputField.getText().equals("")) {
				this.amountField.setText(this.panel.inputField.getText().trim());
			} else {
				this.amountField.setText("");
			}

			// After the loop, feeRate is maxBet if the typed text equals any history entry and
			// minBet otherwise. With an empty history, feeRate keeps its previous value.
			for (i = 0; i < GameConfig.chatHistory.length; ++i) {
				if (this.panel.inputField.getText().equals(GameConfig.chatHistory[i])) {
					this.panel.feeRate = GameConfig.maxBet;
					break;
				}

				this.panel.feeRate = GameConfig.minBet;
			}

			// Fee is a percentage of the entered amount; total adds the amount itself.
			if (!this.panel.inputField.getText().equals("") && !this.inputField.getText().equals("") && !this.inputField.getText().equals("0")) {
				// The amount is read from inputField, not from the panel. Integer division
				// truncates: 150 at rate 3 gives 450 / 100 = 4, and 5000 at rate 2 gives fee 100
				// and total 5100. parseLong throws on non-digit text.
				this.feeLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.inputField.getText()) * this.panel.feeRate / 100L));
				this.totalLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.inputField.getText()) * this.panel.feeRate / 100L + Long.parseLong(this.inputField.getText())));
			}
		} else if (this.mode == 2) {
			if (this.panel.inputField.getText().equals("")) {
				this.inputField.setText("");
			} else {
				this.inputField.setText(this.panel.inputField.getText().trim());
			}

			// Mode 2 can only raise the rate to maxBet on a match. Without a match, feeRate keeps
			// whatever value it already held.
			if (this.inputField.getText() != null && !this.inputField.getText().equals("") && this.inputField.getText().length() < 20) {
				for (i = 0; i < GameConfig.chatHistory.length; ++i) {
					if (this.amountField.getText().equals(GameConfig.chatHistory[i])) {
						this.panel.feeRate = GameConfig.maxBet;
					}
				}
			}

			if (!this.panel.inputField.getText().equals("")) {
				// Text longer than 12 characters returns here. That skips the label update, the
				// panel close and the keyboard hide below.
				if (this.panel.inputField.getText().length() > 12) {
					return;
				}

				this.feeLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.panel.inputField.getText().trim()) * this.panel.feeRate / 100L));
				this.totalLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.panel.inputField.getText().trim()) * this.panel.feeRate / 100L + Long.parseLong(this.panel.inputField.getText().trim())));
			}
		}

		this.panel.setShown(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
