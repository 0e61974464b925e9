/*
 * Switches the account screen to state 5 and rebuilds its content with buildPanels. cnTab is
 * flipped off and bmTab on, while vTab and mgtTab are left as they are.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabViewSwitchListener extends ClickListener {
	final AccountScreen panel;

	TabViewSwitchListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.cnTab.setFlipped(false);
		panel.bmTab.setFlipped(true);
		panel.screenState = 5;
		panel.clearContent();
		panel.buildPanels();
	}
}
