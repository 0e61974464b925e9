/*
 * Selects the third sub-tab: only tabThree is flipped on, subState becomes 3, and buildTextPanel
 * rebuilds the area below the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabSelectThirdListener extends ClickListener {
	final AccountScreen panel;
	TabSelectThirdListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.tabOne.setFlipped(false);
		panel.tabTwo.setFlipped(false);
		panel.tabThree.setFlipped(true);
		panel.subState = 3;
		panel.clearContentExceptTabs();
		panel.buildTextPanel();
	}
}
