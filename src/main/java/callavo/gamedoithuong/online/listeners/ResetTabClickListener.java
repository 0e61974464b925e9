/*
 * Switches TabbedLobbyScreen to its first, create tab: it locks the other two tab buttons, sends
 * the request from buildLogout, clears the owner's actors, sets currentTab to 1, flips only the
 * create button and rebuilds the tab with setupCreateTab.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ResetTabClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    ResetTabClickListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.historyTabButton.setTouchable(Touchable.disabled);
        owner.rankingTabButton.setTouchable(Touchable.disabled);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildLogout());
        // Clearing before setupCreateTab keeps the previous tab's actors from staying on stage
        // beside the new ones.
        owner.clearActors();
        owner.currentTab = 1;
        owner.createTabButton.setFlipped(true);
        owner.historyTabButton.setFlipped(false);
        owner.rankingTabButton.setFlipped(false);
        owner.setupCreateTab();
    }
}
