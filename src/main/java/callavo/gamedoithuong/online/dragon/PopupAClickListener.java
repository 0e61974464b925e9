/*
 * Opens DragonHistoryPanel from the time tab. It pulses the tab, blocks the tab's taps for one
 * second, adds the panel to the stage off-screen, passes it to animatePanel, marks it shown, and
 * sends code 7 to the server.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class PopupAClickListener extends ClickListener {
	final DragonScene screen;

	PopupAClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.timeTab.setOrigin(65, 30);
		screen.timeTab.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f),
				Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1, 1, 0.05f))));
		screen.timeTab.addAction(
				Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1), Actions.touchable(Touchable.enabled)));
		// The panel starts at x -2000, out of view, until animatePanel moves it. The same instance
		// is used every time, and adding an actor that already has a parent first removes it from
		// that parent.
		DragonHistoryPanel.getInstance().setPosition(-2000, 0);
		screen.stage.addActor(DragonHistoryPanel.getInstance());

		screen.animatePanel(true, DragonHistoryPanel.getInstance());
		DragonHistoryPanel.getInstance().setShown(true);

		// Sent after the panel is shown, with bet selection 0 and code 7.
		NetworkSender
				.send(RequestFactory.buildRoomDetailThree(0, 7, 0, ""));

	}
}
