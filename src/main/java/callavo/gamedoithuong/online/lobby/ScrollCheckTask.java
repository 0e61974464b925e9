package callavo.gamedoithuong.online.lobby;

class ScrollCheckTask implements Runnable {
	final ScrollEndListener listener;

	ScrollCheckTask(ScrollEndListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The indicator is active only once the pane is scrolled at least 70% to the right.
		if (listener.owner.scrollPane.getScrollPercentX() < 0.7f) {
			listener.owner.scrollIndicator.setActive(false);
		} else {
			listener.owner.scrollIndicator.setActive(true);
		}
	}
}
