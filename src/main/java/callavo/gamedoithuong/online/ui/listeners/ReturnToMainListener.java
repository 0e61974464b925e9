/*
 * Returns to the account screen's first view while keeping the tab buttons in place. Only cnTab is
 * flipped on, screenState, subState and rankType all reset to 1, and the content is rebuilt with
 * the info panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReturnToMainListener extends ClickListener {
	final AccountScreen panel;
	ReturnToMainListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.tabBar.setGlowVisible(true);
		panel.cnTab.setFlipped(true);
		panel.bmTab.setFlipped(false);
		panel.vTab.setFlipped(false);
		panel.mgtTab.setFlipped(false);
		panel.screenState = 1;
		panel.subState = 1;
		panel.rankType = 1;
		panel.clearContent();
		panel.buildInfoPanel();
	}
}
