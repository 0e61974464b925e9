/*
 * Switches the scene between a local free game and server play when the toggle button is tapped,
 * and shows the title only while the button is checked.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class AutoSpinToggleListener extends ClickListener {
	final DragonScene screen;

	AutoSpinToggleListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (screen.toggleButton.isChecked()) {
			screen.isFreeGame = true;
			// Both the target and the shown value are set to DiceGame.jackpot, so the player panel
			// shows the jackpot at once.
			screen.playerPanel.setTarget(DiceGame.jackpot);
			screen.playerPanel.setValue(DiceGame.jackpot);

		} else {
			// Leaving free play sends the code 2 request with the current bet selection, the same
			// code the bet buttons send.
			NetworkSender
					.send(RequestFactory.buildRoomDetailThree(screen.historyPanel.getBetSelection(), 2, 0, ""));
			screen.isFreeGame = false;
		}

		screen.setTitleVisible(screen.toggleButton.isChecked());
	}
}
