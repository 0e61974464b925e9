/*
 * Handles the OTP send button. It flips the button and disables touch, queues OtpResetRunnable
 * after a 30-second scene2d delay, then sends the configured phone number and SMS syntax through
 * controller.onMessage. Because touch is disabled first, repeat sends are blocked until the
 * runnable restores it.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.model2.GameConfig;

class OtpSendListener extends ClickListener {
    final TransactionDialog owner;

    OtpSendListener(TransactionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.otpButton.setFlipped(false);
        owner.otpButton.setTouchable(Touchable.disabled);
        owner.otpButton.addAction(Actions.sequence(Actions.delay(30), Actions.run(new OtpResetRunnable(this))));
        owner.controller.onMessage(GameConfig.sendOtpPhoneNumber,GameConfig.sendOtpSyntaxSms);
    }
}
