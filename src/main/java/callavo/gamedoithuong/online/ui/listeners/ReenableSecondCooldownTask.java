package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Delayed unlock for getOtpButtonSecure. It does not run if ResetPanelListener cleared the button's
 * actions before the 30 seconds passed.
 */
class ReenableSecondCooldownTask implements Runnable {
    final ClearSecondInputListener listener;

    ReenableSecondCooldownTask(ClearSecondInputListener clearSecondInputListener) {
        this.listener = clearSecondInputListener;
    }

    public void run() {
        this.listener.screen.getOtpButtonSecure.setTouchable(Touchable.enabled);
        this.listener.screen.getOtpButtonSecure.setFlipped(true);
    }
}
