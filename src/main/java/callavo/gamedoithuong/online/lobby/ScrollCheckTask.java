/*
 * Sets arrowButton descending below 70% horizontal scroll and ascending from 70% on;
 * ScrollEndListener runs it half a second after a touch ends.
 */
package callavo.gamedoithuong.online.lobby;

class ScrollCheckTask implements Runnable {
	final ScrollEndListener listener;

	ScrollCheckTask(ScrollEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.owner.contentScroll.getScrollPercentX() < 0.7f) {
			listener.owner.arrowButton.setAscending(false);
		} else {
			listener.owner.arrowButton.setAscending(true);
		}
	}
}
