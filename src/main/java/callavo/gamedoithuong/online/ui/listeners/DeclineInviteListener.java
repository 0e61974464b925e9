/*
 * Click handler that dismisses the invite dialog and then stores the current Unix time in seconds
 * in GameConfig.lastUpdateTime, the same shared field the close icon's handler writes.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class DeclineInviteListener extends ClickListener {
	final InviteDialog dialog;

	DeclineInviteListener(InviteDialog dialog) {
		this.dialog = dialog;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.dialog.setShown(false, false);
		GameConfig.lastUpdateTime = System.currentTimeMillis() / 1000L;
	}
}
