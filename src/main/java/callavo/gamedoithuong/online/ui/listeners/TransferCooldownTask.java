/*
 * Runs when the 30-second delay queued by TransferSubmitListener ends. It reaches the panel
 * through that listener and makes getOtpButtonMain touchable and flipped on again.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class TransferCooldownTask implements Runnable {
    final TransferSubmitListener parentListener;

    TransferCooldownTask(final TransferSubmitListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void run() {
        parentListener.panel.getOtpButtonMain.setTouchable(Touchable.enabled);
        parentListener.panel.getOtpButtonMain.setFlipped(true);
    }
}
