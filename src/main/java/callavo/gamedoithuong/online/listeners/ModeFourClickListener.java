/*
 * Switches the HistoryScreen to mode 4. It flips the tab visuals to mark tabHistory and hides the
 * rules table. It queues removal of the card and filtered panes. Finally it sends a quit request
 * and shows a loading state. The other three tabs stay untouchable until TabTouchEnabler
 * re-enables exactly tabLc, tabVp and tabRules.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class ModeFourClickListener extends ClickListener {
    final HistoryScreen screen;

    ModeFourClickListener(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // Clicking the tab that already reports selected does nothing, which avoids sending the
        // request again.
        if (!this.screen.tabHistory.isSelected()) {
            this.screen.mode = 4;
            this.screen.rulesTable.setVisible(false);
            // Locking the other tabs prevents a second mode switch while the request is
            // outstanding.
            this.screen.tabLc.setTouchable(Touchable.disabled);
            this.screen.tabVp.setTouchable(Touchable.disabled);
            this.screen.tabRules.setTouchable(Touchable.disabled);
            this.screen.tabLc.setFlipped(false);
            this.screen.tabVp.setFlipped(false);
            this.screen.tabRules.setFlipped(false);
            this.screen.tabHistory.setFlipped(true);
            if (this.screen.cardPane != null) {
                // The removeActor action detaches the pane when the actor next acts, not
                // immediately. The null checks cover panes that were never built.
                this.screen.cardPane.addAction(Actions.removeActor(this.screen.cardPane));
            }
            if (this.screen.filteredPane != null) {
                this.screen.filteredPane.addAction(Actions.removeActor(this.screen.filteredPane));
            }
            this.screen.setHeaderVisible(true);
            this.screen.hideStatus();
            // Loading is shown right after sending, to cover the wait for the server's reply.
            NetworkSender.send(RequestFactory.buildQuit());
            this.screen.toastMenu.setLoading(true);
        }
    }
}
