/*
 * Runnable that sends a room-detail request with fixed arguments, but only while the back label of
 * the given JackpotPanel's second tab shows no text.
 */
package callavo.gamedoithuong.online.ui;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EmptyTextRunnable implements Runnable {
	final JackpotPanel panel;

	EmptyTextRunnable(JackpotPanel panel) {
		this.panel = panel;
	}

	public void run() {
		if (panel.getTabSecond().getBackActor().getLabel().getText().toString()
				.equals("")) {
			ScreenTransitionGame.NetworkSender
					.send(RequestFactory
							.buildRoomDetailTwo(15L, 2, 0, ""));
		}

	}
}
