package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * Clears otpField, asks the app to send the OTP text message (the OTP number and syntax), then locks
 * getOtpButton.
 */
class ClearInputCooldownListener extends ClickListener {
    final AccountScreen screen;

    ClearInputCooldownListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.otpField.setText("");
        this.screen.getOtpButton.setFlipped(false);
        // ReenableCooldownTask restores both of these flags, so any lock added here must be undone
        // there.
        this.screen.getOtpButton.setTouchable(Touchable.disabled);
        // the button is re-enabled after a 30 second cooldown
        this.screen.getOtpButton.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new ReenableCooldownTask(this))));
        this.screen.app.onMessage(GameConfig.sendOtpPhoneNumber, GameConfig.sendOtpSyntaxSms);
    }
}
