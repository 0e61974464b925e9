/*
 * When run, sets chip4Active on the FlyingChipsGroup it was created with.
 */
package callavo.gamedoithuong.online.ui;

class SetFlagRunnable implements Runnable {
	final FlyingChipsGroup group;

	SetFlagRunnable(FlyingChipsGroup flyingChipsGroup) {
		group = flyingChipsGroup;
	}

	@Override
	public void run() {
		group.chip4Active = true;
	}
}
