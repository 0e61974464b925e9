/*
 * Confirm-button handler: it pulses the button, then, for the selected side, stores that side's
 * amount in BetPanel.lastBet. A zero amount shows a message; any other amount sends the request
 * built by RequestFactory.buildBetDetail. With no side selected, the message shown depends on
 * whether BaseGameScreen.currentState is STATE_DATCUA.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;

class ConfirmBetListener extends ClickListener {

	final BetPanel panel;

	ConfirmBetListener(BetPanel betPanel) {
		panel = betPanel;
	}

	@Override
	public void clicked(InputEvent inputevent, float f, float f1) {
		super.clicked(inputevent, f, f1);
		// The button scales to 1 and then to 1.1 over 0.03 s each, so it is left at 1.1.
		panel.confirmButton.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.03f),
				Actions.scaleTo(1.1f, 1.1f, 0.03f)));
		// Sides are compared by reference with the controller's xiuSide and taiSide; the xiu
		// request passes 0 as its second argument and the tai request passes 1.
		if (panel.controller.selectedSide == panel.controller.xiuSide) {
			// A positive amount disables touch on the opposite panel before the request is sent; a
			// zero amount leaves that panel touchable.
			if (panel.controller.xiuPanel.getAmount() > 0) {
				panel.controller.taiPanel.setTouchable(Touchable.disabled);
			}

			BetPanel.lastBet = panel.controller.xiuPanel.getAmount();
			if (BetPanel.lastBet == 0)
				panel.controller.showMessage(
						Assets.getString("str-sckhl"), 100, 600, true);
			else
				ScreenTransitionGame.NetworkSender
						.send(RequestFactory.buildBetDetail(3, 0, panel.controller.xiuPanel
								.getAmount(), 1, 0L,0));
		} else if (panel.controller.selectedSide == panel.controller.taiSide) {
			if (panel.controller.taiPanel.getAmount() > 0) {
				panel.controller.xiuPanel.setTouchable(Touchable.disabled);
			}
			BetPanel.lastBet = panel.controller.taiPanel.getAmount();
			if (BetPanel.lastBet == 0)
				panel.controller.showMessage(
						Assets.getString("str-sckhl"), 100, 600, true);
			else {
				ScreenTransitionGame.NetworkSender
						.send(RequestFactory.buildBetDetail(3, 1, panel.controller.taiPanel
								.getAmount(), 1, 0L,0));
			}
		} else if (BaseGameScreen.currentState == GameState.STATE_DATCUA) {
			panel.controller.showMessage(Assets.getString("tx-betac-vlccd"),
					100, 600, true);
		} else {
			panel.controller.showMessage(Assets.getString("tx-betac-vlctgd"),
					100, 600, true);
		}
	}
}
