/*
 * Selects the middle bet. It moves the selector onto the mid button with its label, sends bet
 * selection 11 to the server and clears the timer panel's auto-spin flags.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class BetMidClickListener extends ClickListener {
	final BetPanel panel;

	BetMidClickListener(BetPanel panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		panel.midButton.setFlipped(true);
		panel.highButton.setFlipped(true);
		panel.lowButton.setFlipped(true);

		// x 190 is midButton's position; refreshLabels matches this exact value to pick midText
		// for the selector.
		panel.selectorButton.setPosition(190, 0);

		panel.selectorButton.getBackActor().getLabel().setText(panel.midButton.getBackActor().getLabel().getText());
		panel.selectorButton.getFrontActor().getLabel().setText(panel.midButton.getBackActor().getLabel().getText());

		// With 11 stored, getBetValue reads midText.
		panel.betSelection = 11;
        NetworkSender.send(RequestFactory.buildRoomDetailThree(11, 2, 0, ""));

		DragonScene.getInstance().getTimerPanel().setAutoSpinOn(false);
		DragonScene.getInstance().getTimerPanel().setAutoSpinPending(false);
	}
}
