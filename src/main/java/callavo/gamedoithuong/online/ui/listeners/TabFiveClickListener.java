/*
 * Opens ChallengeScreen's fifth tab. It turns off touch on all five tabs and flips only the fifth
 * tab on. It then sets mode 5 with selectedType -1, removes stale actors, rebuilds the tab bar and
 * shows the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabFiveClickListener extends ClickListener {
	final ChallengeScreen panel;

	TabFiveClickListener(ChallengeScreen panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		// A click while the fifth tab is already active changes nothing.
		if (!panel.tabFifth.isActive()) {
			panel.tabSecondary.setTouchable(Touchable.disabled);
			panel.tabPrimary.setTouchable(Touchable.disabled);
			panel.tabTertiary.setTouchable(Touchable.disabled);
			panel.tabFourth.setTouchable(Touchable.disabled);
			panel.tabFifth.setTouchable(Touchable.disabled);
			panel.tabTertiary.setFlipped(false);
			panel.tabSecondary.setFlipped(false);
			panel.tabPrimary.setFlipped(false);
			panel.tabFourth.setFlipped(false);
			panel.tabFifth.setFlipped(true);
			panel.mode = 5;
			// -1 here, whereas the second and third tab listeners set 0.
			panel.selectedType = -1;
			panel.removeStaleActors();
			// Unlike the fourth tab, this path rebuilds the tab bar after clearing stale actors.
			panel.buildTabBar();
			panel.setPanelVisible(true);
		}
	}
}
