/*
 * Selects the low bet. It clears the timer panel's auto-spin flags, moves the selector over the
 * low button with its label, and sends bet selection 10 to the server.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class BetLowClickListener extends ClickListener {
	final BetPanel panel;

	BetLowClickListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		DragonScene.getInstance().getTimerPanel().setAutoSpinOn(false);
		DragonScene.getInstance().getTimerPanel().setAutoSpinPending(false);

		panel.lowButton.setFlipped(true);
		panel.highButton.setFlipped(true);
		panel.midButton.setFlipped(true);

		// x 0 matches lowButton's position, which refreshLabels and resetBet also treat as the low
		// slot.
		panel.selectorButton.setPosition(0, 0);
		panel.selectorButton.getBackActor().getLabel().setText(panel.lowButton.getBackActor().getLabel().getText());
		panel.selectorButton.getFrontActor().getLabel().setText(panel.lowButton.getBackActor().getLabel().getText());

		// betSelection must be 10 for getBetValue to parse lowText.
		panel.betSelection = 10;
        NetworkSender.send(RequestFactory.buildRoomDetailThree(10, 2, 0, ""));
	}

}
