/*
 * Click handler that stores the current time in whole seconds in GameConfig.lastUpdateTime and
 * then dismisses the invite dialog it was built with.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class AcceptInviteListener extends ClickListener {
	final InviteDialog dialog;

	AcceptInviteListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	public void clicked(InputEvent event, float x, float y) {
		GameConfig.lastUpdateTime = System.currentTimeMillis() / 1000L;
		this.dialog.setShown(false, true);
	}
}
