/*
 * Sends a rank request for the current user's id, then switches the account screen to the rank
 * view: the loading indicator turns on, subState becomes 6, and everything below the tabs is
 * replaced by the rank header.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class ActionSixListener extends ClickListener {
	final AccountScreen panel;
	ActionSixListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		NetworkSender.send(RequestFactory.buildRankRequest(GameConfig.roomDetails.userId));
		panel.setLoadingVisible(true);
		panel.subState = 6;
		panel.clearContentExceptTabs();
		panel.buildRankHeader();
	}
}
