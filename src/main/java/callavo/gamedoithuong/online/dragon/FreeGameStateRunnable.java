/*
 * Action callback that clears the big-win flag and, unless a payout was already applied, moves the
 * scene into STATE_SHOWFREEGAME.
 */
package callavo.gamedoithuong.online.dragon;

class FreeGameStateRunnable implements Runnable {
	final DragonScene screen;

	FreeGameStateRunnable(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.bigWin = false;
		if (!screen.payoutApplied)
			DragonScene.getInstance().state = GameState.STATE_SHOWFREEGAME;
	}
}
