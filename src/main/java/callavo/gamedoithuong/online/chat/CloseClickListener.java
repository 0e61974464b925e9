/*
 * Handles a click by hiding the menu of the given DragonBallScreen and then selecting option 3 on
 * the turn panel of the BallGameScene singleton, in that order.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener{
	final LobbyScreen lobby;
	final DragonBallScreen screen;

	CloseClickListener(LobbyScreen lobbyScreen,
			DragonBallScreen dragonBallScreen) {
		lobby = lobbyScreen;
		screen = dragonBallScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.setMenuVisible(false);
		BallGameScene.getInstance().getTurnPanel().selectOption(3);
	}
}
