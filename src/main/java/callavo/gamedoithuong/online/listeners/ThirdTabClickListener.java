/*
 * Switches TabbedLobbyScreen to tab 3, the ranking tab: it locks the history and create buttons,
 * sends buildSellItem(8), shows loading, clears actors, flips only the ranking button and runs
 * setupRankingTab.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ThirdTabClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    ThirdTabClickListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.historyTabButton.setTouchable(Touchable.disabled);
        owner.createTabButton.setTouchable(Touchable.disabled);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSellItem(8));
        owner.toastMenu.setLoading(true);
        owner.clearActors();
        // currentTab is set to 3 before setupRankingTab runs, the same order the other two tab
        // listeners use.
        owner.currentTab = 3;
        owner.createTabButton.setFlipped(false);
        owner.historyTabButton.setFlipped(false);
        owner.rankingTabButton.setFlipped(true);
        owner.setupRankingTab();
    }
}
