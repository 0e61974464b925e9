/*
 * Opens ChallengeScreen's second tab unless GameConfig.allowSmsCharge blocks it. It turns off
 * touch on all five tabs, flips only the second tab on, and sets mode 2 and selectedType 0. After
 * removing stale actors, it builds the options and list section, sends buildBuyItem(1) and shows
 * the panel.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabTwoClickListener2 extends ClickListener {
	final ChallengeScreen panel;

	TabTwoClickListener2(ChallengeScreen panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		// Origin 1 is Align.center, so the tab's transforms pivot on its middle. This runs on
		// every click, even when the tab is already active.
		panel.tabSecondary.setOrigin(1);
		// Nothing beyond the origin change happens while this tab is already active.
		if (!panel.tabSecondary.isActive()) {
			// While allowSmsCharge is "2" this tab cannot be opened. Only a toast is shown and no
			// tab state changes.
			if (!callavo.gamedoithuong.online.model2.GameConfig.allowSmsCharge.equals("2")) {
				panel.tabSecondary.setTouchable(Touchable.disabled);
				panel.tabPrimary.setTouchable(Touchable.disabled);
				panel.tabTertiary.setTouchable(Touchable.disabled);
				panel.tabFourth.setTouchable(Touchable.disabled);
				panel.tabFifth.setTouchable(Touchable.disabled);
				panel.tabPrimary.setFlipped(false);
				panel.tabSecondary.setFlipped(true);
				panel.tabTertiary.setFlipped(false);
				panel.tabFourth.setFlipped(false);
				panel.tabFifth.setFlipped(false);
				// Mode 2 is the value ResetClickListener checks to rebuild the list section.
				panel.mode = 2;
				panel.selectedType = 0;
				panel.removeStaleActors();
				panel.buildOptions();
				panel.buildListSection();

				callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender
						.send(callavo.gamedoithuong.online.model.RequestFactory.buildBuyItem(1));
				panel.setPanelVisible(true);

			}else {

				panel.subScreen.showToast(callavo.gamedoithuong.online.Assets.getString("wdlc-mes2"), 100, 700, true);
			}
		}
	}
}
