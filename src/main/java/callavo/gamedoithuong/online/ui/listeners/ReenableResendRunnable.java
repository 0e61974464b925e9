/*
 * Runs 30 seconds after a resend click and restores the OTP button to the touchable, flipped state
 * that buildInputWindow first gives it.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableResendRunnable implements Runnable {
    final ResendOtpListener resendListener;

    ReenableResendRunnable(ResendOtpListener listener) {
        this.resendListener = listener;
    }

    @Override
    public void run() {
        this.resendListener.popupManager.otpButton.setTouchable(Touchable.enabled);
        this.resendListener.popupManager.otpButton.setFlipped(true);
    }
}
