/*
 * Runs when the OTP cooldown delay ends. It makes the send button touchable again and flips it
 * back to the face that createOtpWindow starts it on.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class OtpResetRunnable implements Runnable {
    final OtpSendListener owner;

    OtpResetRunnable(OtpSendListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.otpButton.setTouchable(Touchable.enabled);
        owner.owner.otpButton.setFlipped(true);
    }
}
