/*
 * Ends the 30 second lock that ClearInputCooldownListener puts on getOtpButton by making the
 * button touchable and flipped again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableCooldownTask implements Runnable {
    final ClearInputCooldownListener listener;

    ReenableCooldownTask(ClearInputCooldownListener clearInputCooldownListener) {
        this.listener = clearInputCooldownListener;
    }

    /**
     * Runs from the Actions.run step after the delay and reaches the screen through the listener.
     */
    public void run() {
        this.listener.screen.getOtpButton.setTouchable(Touchable.enabled);
        this.listener.screen.getOtpButton.setFlipped(true);
    }
}
