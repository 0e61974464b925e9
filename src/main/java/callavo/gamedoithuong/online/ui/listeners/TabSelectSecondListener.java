/*
 * Selects the second sub-tab and has buildSafeTransfer rebuild the area below the tabs. Before
 * that build, phoneShown and otpShown are set to true and subState becomes 2.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabSelectSecondListener extends ClickListener {
	final AccountScreen panel;
	TabSelectSecondListener(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		panel.tabOne.setFlipped(false);
		panel.tabTwo.setFlipped(true);
		panel.tabThree.setFlipped(false);
		panel.phoneShown = true;
		panel.otpShown = true;
		panel.subState = 2;
		panel.clearContentExceptTabs();
		panel.buildSafeTransfer();
	}
}
