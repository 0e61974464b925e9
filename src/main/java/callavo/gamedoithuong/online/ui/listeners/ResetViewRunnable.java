/*
 * Hides MissionScreen's black background and notice overlay. It also places the overlay at x 0 and
 * y equal to the design height, the top edge of the design area.
 */
package callavo.gamedoithuong.online.ui.listeners;

class ResetViewRunnable implements Runnable {
	final MissionScreen owner;

	ResetViewRunnable(MissionScreen owner) {
		this.owner = owner;
	}

	public void run() {
		owner.blackBackground.setVisible(false);
		owner.noticeOverlay.setVisible(false);
		owner.noticeOverlay.setPosition(0.0F, callavo.gamedoithuong.online.AppConfig.designHeight);
	}
}
