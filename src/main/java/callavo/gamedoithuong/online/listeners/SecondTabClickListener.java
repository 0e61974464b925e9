/*
 * Switches TabbedLobbyScreen to tab 2, the history tab: it locks the create and ranking buttons,
 * sends the request built by buildSellItem(5), shows loading, clears actors, flips only the
 * history button and calls setupHistoryTab.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class SecondTabClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    SecondTabClickListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.createTabButton.setTouchable(Touchable.disabled);
        owner.rankingTabButton.setTouchable(Touchable.disabled);
        // The request goes out before the tab is rebuilt; ThirdTabClickListener follows the same
        // order with argument 8.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSellItem(5));
        owner.toastMenu.setLoading(true);
        owner.clearActors();
        owner.currentTab = 2;
        owner.createTabButton.setFlipped(false);
        owner.historyTabButton.setFlipped(true);
        owner.rankingTabButton.setFlipped(false);
        owner.setupHistoryTab();
    }
}
