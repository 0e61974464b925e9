/*
 * Returns the account screen to state 1. Content and tab buttons are cleared first, then the info
 * panel is rebuilt and the tabs after it.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetViewListener extends ClickListener {
	final AccountScreen panel;
	ResetViewListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		panel.screenState = 1;
		panel.clearContent();
		panel.clearTabButtons();
		panel.buildInfoPanel();
		panel.buildTabs();
	}
}
