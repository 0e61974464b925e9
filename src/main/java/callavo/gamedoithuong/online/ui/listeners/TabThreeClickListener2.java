/*
 * Opens ChallengeScreen's third tab. It turns off touch on all five tabs, flips only the third tab
 * on, and sets mode 3 with selectedType 0. After removing stale actors, it builds the options and
 * message section, then sends buildBuyItem(0) and shows the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabThreeClickListener2 extends ClickListener {
	final ChallengeScreen panel;

	TabThreeClickListener2(ChallengeScreen panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		// Clicking the already active third tab changes nothing and sends no request.
		if (!panel.tabTertiary.isActive()) {
			panel.tabSecondary.setTouchable(Touchable.disabled);
			panel.tabPrimary.setTouchable(Touchable.disabled);
			panel.tabTertiary.setTouchable(Touchable.disabled);
			panel.tabFourth.setTouchable(Touchable.disabled);
			panel.tabFifth.setTouchable(Touchable.disabled);
			panel.tabTertiary.setFlipped(true);
			panel.tabSecondary.setFlipped(false);
			panel.tabPrimary.setFlipped(false);
			panel.tabFourth.setFlipped(false);
			panel.tabFifth.setFlipped(false);
			// Mode 3 is the value ResetClickListener checks to rebuild the grid section.
			panel.mode = 3;
			panel.selectedType = 0;
			panel.removeStaleActors();
			panel.buildOptions();
			panel.buildMessageSection();

			// Argument 0 belongs to this tab; the second tab sends 1. The request follows the
			// local rebuild, so the sections exist before any reply arrives.
			callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender
					.send(callavo.gamedoithuong.online.model.RequestFactory.buildBuyItem(0));
			panel.setPanelVisible(true);
		}
	}
}
