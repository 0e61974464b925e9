/*
 * Switches the account screen into withdraw mode by calling selectWithdrawMode after
 * ClickListener's own click handling has run.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenFirstPanelListener extends ClickListener {
	final AccountScreen panel;
	OpenFirstPanelListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.selectWithdrawMode();
	}
}
