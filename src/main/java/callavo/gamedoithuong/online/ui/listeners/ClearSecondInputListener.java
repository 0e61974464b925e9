package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Clears newOtpField, sends the OTP text message and locks getOtpButtonSecure for 30 seconds.
 * ResetPanelListener cancels this pending unlock with clearActions and re-enables the button at
 * once.
 */
class ClearSecondInputListener extends ClickListener {
    final AccountScreen screen;

    ClearSecondInputListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.newOtpField.setText("");
        this.screen.app.onMessage(GameConfig.sendOtpPhoneNumber, GameConfig.sendOtpSyntaxSms);
        this.screen.getOtpButtonSecure.setFlipped(false);
        this.screen.getOtpButtonSecure.setTouchable(Touchable.disabled);
        // the button is re-enabled after a 30 second cooldown
        this.screen.getOtpButtonSecure.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new ReenableSecondCooldownTask(this))));
    }
}
