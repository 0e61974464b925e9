/*
 * Deferred task that closes the owner of a CountdownGroup; CountdownGroup schedules it to run five
 * seconds after its count reaches zero.
 */
package callavo.gamedoithuong.online.chat;

class CountdownFinishRunnable implements Runnable {
	final CountdownGroup countdown;

	CountdownFinishRunnable(CountdownGroup countdownGroup) {
		countdown = countdownGroup;
	}

	@Override
	public void run() {
		countdown.getOwner().close();
	}
}
