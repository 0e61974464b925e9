/*
 * While the red tab is active, checks the transfer amount. If it passes, starts a 30-second
 * cooldown on getOtpButtonMain and hands GameConfig's sendOtpPhoneNumber and sendOtpSyntaxSms to
 * panel.app.onMessage. An empty amount, "0", or a value above redBalance shows a toast and stops.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class TransferSubmitListener extends ClickListener {
    final AccountScreen panel;
    final TextField field;

    TransferSubmitListener(final AccountScreen panel, final TextField field) {
        this.panel = panel;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Runs on every click before any check, so even a rejected amount, or an inactive red tab,
        // leaves the OTP input empty.
        panel.otpInput.setText("");
        if (panel.hdRedTab.isActive()) {
            // Example: 500 against a redBalance of 300 stops at the next check, while 300 passes.
            // The text must hold digits only for parseLong.
            if (field.getText().length() == 0 || field.getText().equals("0")) {
                panel.session.showToast(Assets.getString("wdp-nscdth"), 100, 770, true);
                return;
            }
            else if (Long.parseLong(field.getText()) > GameConfig.roomDetails.redBalance) {
                panel.session.showToast(Assets.getString("wdp-scrlhsctk"), 100, 770, true);
                return;
            }
            else if (field.getText() != null && !field.getText().equals("") && !field.getText().toString().equals("0")) {
                if (Long.parseLong(field.getText()) > GameConfig.roomDetails.redBalance) {
                    field.setText("" + GameConfig.roomDetails.redBalance);
                }
                panel.getOtpButtonMain.setFlipped(false);
                // Disabling touch stops Scene2D from delivering clicks to the button until
                // TransferCooldownTask enables it again.
                panel.getOtpButtonMain.setTouchable(Touchable.disabled);
                // re-enable the button after a 30 second cooldown
                panel.getOtpButtonMain.addAction(Actions.sequence(Actions.delay(30f), Actions.run(new TransferCooldownTask(this))));
                panel.app.onMessage(GameConfig.sendOtpPhoneNumber, GameConfig.sendOtpSyntaxSms);
            }
        }
    }
}
