/*
 * Closes the owning MissionScreen's window on click. It resets the shared lobbyState to 0 and
 * hides the window through showWindow(false, true).
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
	final MissionScreen owner;

	CloseClickListener(MissionScreen owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent event, float x, float y) {
		callavo.gamedoithuong.online.model2.GameConfig.lobbyState = 0;
		owner.showWindow(false, true);
		// Runs only while the shared room-lock flag is set. Clearing the flag first means only the
		// first close after a lock opens the floating button's panel on the screen's host stage.
		if (callavo.gamedoithuong.online.model2.GameConfig.hasRoomLock) {
			callavo.gamedoithuong.online.model2.GameConfig.hasRoomLock = false;
			callavo.gamedoithuong.online.listeners.BaseGameScreen.floatingButton.openPanel(owner.hostStage);
		}
	}
}
