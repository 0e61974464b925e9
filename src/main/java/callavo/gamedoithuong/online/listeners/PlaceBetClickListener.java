/*
 * Validates the bet form on TabbedLobbyScreen and, when every check passes, opens the confirm
 * dialog with the parsed digits, the amount, the top label text, the note and syncHelper's fee
 * rate. The button pulses around a fixed origin on every click, even when validation then fails.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.LabeledButton;

class PlaceBetClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    final LabeledButton button;
    PlaceBetClickListener(TabbedLobbyScreen owner, LabeledButton button) { this.owner = owner; this.button = button; }
    @Override public void clicked(InputEvent event, float x, float y) {
        button.setOrigin(200f, 30f);
        button.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        String digits = owner.digitsField.getText();
        String amount = owner.amountField.getText();
        // Checks run in order and stop at the first failure: VIP level below bet, empty digits,
        // empty amount, then the numeric limits on digits.
        if (GameConfig.roomDetails.vipLevel < GameConfig.bet) {
            // Compares roomDetails.vipLevel with GameConfig.bet; e.g. vipLevel 2 with bet 3 stops
            // here.
            owner.showToast(Assets.getString("str-bpdv") + " " + GameConfig.bet + " " + Assets.getString("str-bpdv1"), 100, 770, true);
        } else if (digits.equals("")) {
            owner.showToast(Assets.getString("str-sckhl"), 100, 500, true);
        } else if (amount.equals("")) {
            owner.showToast(Assets.getString("str-nnkhl"), 100, 500, true);
        } else if (!digits.equals("") && !amount.equals("")) {
            // Integer.parseInt throws on non-numeric or out-of-range text; the catch only prints
            // the stack trace, so no toast or dialog appears in that case.
            try {
                int intDigits = Integer.parseInt(digits);
                if (intDigits > GameConfig.roomDetails.balance) {
                    owner.showToast(Assets.getString("str-sclhschc"), 100, 770, true);
                } else if (intDigits < owner.profitValue) {
                    owner.showToast(Assets.getString("str-gdttl") + " " + GameUtils.formatWithDots(owner.profitValue) + " " + Assets.getString("text"), 100, 770, true);
                } else if (intDigits > owner.stolenValue && owner.stolenValue != 0) {
                    owner.showToast(Assets.getString("str-sctdctc") + " " + GameUtils.formatWithDots(owner.stolenValue) + " " + Assets.getString("text"), 100, 770, true);
                } else if ((GameConfig.roomDetails.balance - GameUtils.parseAmount(owner.topValueLabel.getText().toString()) - intDigits) < owner.balanceValue) {
                    owner.showToast(Assets.getString("str-scsgd") + " " + GameUtils.formatWithDots(owner.balanceValue), 100, 770, true);
                } else {
                    owner.showConfirmDialog(intDigits, amount, owner.topValueLabel.getText().toString(), owner.noteField.getText(), owner.syncHelper.feeRate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
