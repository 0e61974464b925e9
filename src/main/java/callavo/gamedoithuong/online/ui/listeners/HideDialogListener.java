/*
 * Closes the account window through showWindow(false, true) and does nothing else.
 * CloseDialogListener2 makes the same call and then also shows the shop panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideDialogListener extends ClickListener {
	final AccountScreen panel;
	HideDialogListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		panel.showWindow(false, true);
	}
}
