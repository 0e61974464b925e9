/*
 * Click handler that dismisses the guide dialog through setShown(false, true) and then also sets
 * the dialog itself invisible.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener extends ClickListener {
	final GameGuideDialog host;

	CloseDialogListener(GameGuideDialog host) {
		this.host = host;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.host.setShown(false, true);
		this.host.setVisible(false);
	}
}
