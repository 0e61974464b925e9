/*
 * Resets the mail dialog's overlay by hiding the dimmer and the footer.
 */
package callavo.gamedoithuong.online.ui.listeners;

import callavo.gamedoithuong.online.AppConfig;

class ResetOverlayRunnable implements Runnable {
    final MailDialog dialog;

    ResetOverlayRunnable(MailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dimmer.setVisible(false);
        dialog.footer.setVisible(false);
        // The footer is parked at x 0, y equal to AppConfig.designHeight.
        dialog.footer.setPosition(0, AppConfig.designHeight);
    }
}
