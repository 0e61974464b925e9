/*
 * Click handler that calls GameConfig.setEnabled(false) and then dismisses the invite dialog.
 * Unlike the single-decline handler, it leaves GameConfig.lastUpdateTime unchanged.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class DeclineAllInvitesListener extends ClickListener {
	final InviteDialog dialog;

	DeclineAllInvitesListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	public void clicked(InputEvent event, float x, float y) {
		GameConfig.setEnabled(false);
		this.dialog.setShown(false, false);
	}
}
