/*
 * Opens TopWinnersPanel from the player panel. It hides the chat bubble, plays a short shrink
 * pulse, blocks taps on the player panel for one second, shows the panel, and sends code 12 with
 * the current bet selection.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class ShowBonusClickListener extends ClickListener {
	final DragonScene screen;

	ShowBonusClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		screen.playerPanel.getChatBubble().setActive(false, 0);
		// Unlike the tab handlers, the two scale steps run in sequence, 0.02 s each, for a 0.04 s
		// pulse with no origin set here.
		screen.playerPanel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1, 1, 0.02f)));
		screen.playerPanel.addAction(
				Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
		// Failures while showing the panel are printed and swallowed, so the request below still
		// goes out.
		try {
			TopWinnersPanel.getInstance().setPosition(-2000, 0);
			screen.stage.addActor(TopWinnersPanel.getInstance());
			screen.animatePanel(true, TopWinnersPanel.getInstance());
			TopWinnersPanel.getInstance().setPanelVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		NetworkSender
				.send(RequestFactory.buildRoomDetailThree(screen.historyPanel.getBetSelection(), 12, 0, ""));
		super.clicked(event, x, y);
	}
}
