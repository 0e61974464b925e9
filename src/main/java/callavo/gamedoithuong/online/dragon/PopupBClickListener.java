/*
 * Opens SessionHistoryPanel from the cup tab. It pulses the tab, blocks the tab's taps for one
 * second, adds the panel off-screen, passes it to animatePanel, marks it visible, and sends code 8
 * to the server.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class PopupBClickListener extends ClickListener {
	final DragonScene screen;

	PopupBClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.cupTab.setOrigin(65, 30);
		screen.cupTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
				Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1, 1, 0.05f))));
		screen.cupTab.addAction(
				Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
		// Any exception while showing the panel is printed and swallowed, so the code 8 request
		// below is still sent.
		try {
			// The panel starts at x -2000, out of view, until animatePanel moves it. Re-adding the
			// same instance moves it from any earlier parent onto the stage.
			SessionHistoryPanel.getInstance().setPosition(-2000, 0);
			screen.stage.addActor(SessionHistoryPanel.getInstance());

			screen.animatePanel(true, SessionHistoryPanel.getInstance());
			SessionHistoryPanel.getInstance().setPanelVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		NetworkSender
					.send(RequestFactory.buildRoomDetailThree(0, 8, 0, ""));

	}
}
