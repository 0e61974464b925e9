/*
 * Handles a click on the OTP resend button. It locks the button for 30 seconds and asks the screen
 * controller to send the OTP request.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ResendOtpListener extends ClickListener {
    final PopupManager popupManager;

    ResendOtpListener(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.popupManager.otpButton.setFlipped(false);
        // Disabling touch blocks repeat requests until ReenableResendRunnable turns it back on.
        this.popupManager.otpButton.setTouchable(Touchable.disabled);
        this.popupManager.otpButton.addAction(Actions.sequence(Actions.delay(30.0f), Actions.run(new ReenableResendRunnable(this))));
        // The phone number and the message syntax both come from GameConfig.
        this.popupManager.controller.onMessage(GameConfig.sendOtpPhoneNumber, GameConfig.sendOtpSyntaxSms);
    }
}
