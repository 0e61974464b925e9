/*
 * Selects the high bet. It moves the selector onto the high button, copies its label, sends bet
 * selection 12 to the server and switches off the timer panel's auto-spin flags.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class BetHighClickListener extends ClickListener {
	final BetPanel panel;

	BetHighClickListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Restores the flipped state that the constructor and setButtonsEnabled(true) give every
		// button.
		panel.highButton.setFlipped(true);
		panel.lowButton.setFlipped(true);
		panel.midButton.setFlipped(true);

		// x 380 is the high button's position, and refreshLabels needs this exact value to choose
		// highText for the selector.
		panel.selectorButton.setPosition(380, 0);
		panel.selectorButton.getBackActor().getLabel().setText(panel.highButton.getBackActor().getLabel().getText());
		panel.selectorButton.getFrontActor().getLabel().setText(panel.highButton.getBackActor().getLabel().getText());

		NetworkSender.send(RequestFactory.buildRoomDetailThree(12, 2, 0, ""));

		panel.betSelection = 12;

		DragonScene.getInstance().getTimerPanel().setAutoSpinOn(false);
		DragonScene.getInstance().getTimerPanel().setAutoSpinPending(false);
	}
}
