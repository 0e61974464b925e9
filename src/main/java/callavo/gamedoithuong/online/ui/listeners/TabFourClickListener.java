/*
 * Opens ChallengeScreen's fourth tab. It turns off touch on all five tabs and sends a
 * heartbeat-ack request from RequestFactory. It then shows the panel, flips only the fourth tab
 * on, sets mode 4 with selectedType -1 and removes stale actors.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabFourClickListener extends ClickListener {
	final ChallengeScreen panel;

	TabFourClickListener(ChallengeScreen panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		// Ignored while the fourth tab is already active, so no request is sent again.
		if (!panel.tabFourth.isActive()) {
			panel.tabSecondary.setTouchable(Touchable.disabled);
			panel.tabPrimary.setTouchable(Touchable.disabled);
			panel.tabTertiary.setTouchable(Touchable.disabled);
			panel.tabFourth.setTouchable(Touchable.disabled);
			panel.tabFifth.setTouchable(Touchable.disabled);
			// The request goes out before any tab state changes. This is the only tab listener
			// shown here that sends buildHeartbeatAck instead of buildBuyItem.
			callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender
					.send(callavo.gamedoithuong.online.model.RequestFactory.buildHeartbeatAck());

			// The panel is shown before the flips and mode change, whereas the other tab listeners
			// show it last.
			panel.setPanelVisible(true);

			panel.tabTertiary.setFlipped(false);
			panel.tabSecondary.setFlipped(false);
			panel.tabPrimary.setFlipped(false);
			panel.tabFourth.setFlipped(true);
			panel.tabFifth.setFlipped(false);
			panel.mode = 4;
			panel.selectedType = -1;
			// No section or tab bar is rebuilt after removing stale actors, unlike the other tabs.
			panel.removeStaleActors();
		}
	}
}
