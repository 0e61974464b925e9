/*
 * Runs two seconds after a server spin and unlocks the scene, unless it has entered STATE_ROTATE
 * by then.
 */
package callavo.gamedoithuong.online.dragon;

class SpinEndRunnable implements Runnable {
	final SpinClickListener listener;

	SpinEndRunnable(SpinClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.screen.state != GameState.STATE_ROTATE)
			listener.screen.setInteractive(true);
	}
}
