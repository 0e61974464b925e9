/*
 * Click handler that moves the keyboard panel's typed text into either amountField (mode 1) or
 * inputField (mode 2). It sets the panel's fee rate from matches in GameConfig.chatHistory and
 * shows the fee and the total in the two labels. The fee and total are computed from the shared
 * panel.feeRate, so the rate must be settled before the labels are written. It finishes by hiding
 * the panel and the on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

class AmountFieldListener extends ClickListener {
	final KeyboardHelper panel;
	final int mode;
	final TextField amountField;
	final TextField inputField;
	final Label feeLabel;
	final Label totalLabel;

	AmountFieldListener(KeyboardHelper panel, int mode, TextField amountField, TextField inputField, Label feeLabel, Label totalLabel) {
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

			// Each entry that fails to match writes minBet, and the first match writes maxBet and
			// stops. A match anywhere therefore leaves maxBet, and an empty array leaves feeRate
			// untouched.
			for (i = 0; i < GameConfig.chatHistory.length; ++i) {
				if (this.panel.inputField.getText().equals(GameConfig.chatHistory[i])) {
					this.panel.feeRate = GameConfig.maxBet;
					break;
				}

				this.panel.feeRate = GameConfig.minBet;
			}

			// Fee is a percentage of the entered amount; total adds the amount itself.
			if (!this.panel.inputField.getText().equals("") && !this.inputField.getText().equals("") && !this.inputField.getText().equals("0")) {
				// For example, inputField "2000" with feeRate 5 gives fee 10000 / 100 = 100 and
				// total 2100. The guard above excludes "" and "0", but parseLong still throws on
				// any other non-numeric text.
				this.feeLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.inputField.getText()) * this.panel.feeRate / 100L));
				this.totalLabel.setText(GameUtils.formatWithDots(Long.parseLong(this.inputField.getText()) * this.panel.feeRate / 100L + Long.parseLong(this.inputField.getText())));
			}
		} else if (this.mode == 2) {
			if (this.panel.inputField.getText().equals("")) {
				this.inputField.setText("");
			} else {
				this.inputField.setText(this.panel.inputField.getText().trim());
			}

			// The rate is checked against amountField here, while the fee below uses the panel
			// text. A miss does not reset feeRate to minBet.
			if (this.inputField.getText() != null && !this.inputField.getText().equals("") && this.inputField.getText().length() < 20) {
				for (i = 0; i < GameConfig.chatHistory.length; ++i) {
					if (this.amountField.getText().equals(GameConfig.chatHistory[i])) {
						this.panel.feeRate = GameConfig.maxBet;
					}
				}
			}

			if (!this.panel.inputField.getText().equals("")) {
				// Panel text over 12 characters leaves early, so the labels keep their old values
				// and the panel stays open with the keyboard shown.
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
