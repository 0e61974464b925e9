/*
 * Ends the 30 second lock that ClearFieldCooldownListener puts on getOtpButtonChange by making the
 * button touchable and flipped again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableFieldCooldownTask implements Runnable {
    final ClearFieldCooldownListener listener;

    ReenableFieldCooldownTask(ClearFieldCooldownListener clearFieldCooldownListener) {
        this.listener = clearFieldCooldownListener;
    }

    /**
     * Runs after the delay and reaches the screen through the listener it was built with.
     */
    public void run() {
        this.listener.screen.getOtpButtonChange.setTouchable(Touchable.enabled);
        this.listener.screen.getOtpButtonChange.setFlipped(true);
    }
}
