/*
 * Hides the WalletWindow's black background and overlay, then moves the overlay to y =
 * AppConfig.designHeight, just above the design area because the scene2d y axis points up.
 */
package callavo.gamedoithuong.online.ui.listeners;

import callavo.gamedoithuong.online.AppConfig;

class TabHideRunnable implements Runnable {
    final WalletWindow owner;

    TabHideRunnable(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.blackBackground.setVisible(false);
        owner.overlay.setVisible(false);
        owner.overlay.setPosition(0, AppConfig.designHeight);
    }
}
