/*
 * Switches the HistoryScreen to mode 2. It hides the rules, locks the other three tabs, marks
 * tabVp, and calls showDvpState. It then requests room level 2 from the server and shows a loading
 * state. ButtonTouchEnabler re-enables exactly the three tabs disabled here.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class ModeTwoClickListener extends ClickListener {
    final HistoryScreen screen;

    ModeTwoClickListener(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // Re-clicking the already selected tabVp is ignored, so the request is not repeated.
        if (!this.screen.tabVp.isSelected()) {
            this.screen.mode = 2;
            this.screen.rulesTable.setVisible(false);
            // Locking tabLc, tabHistory and tabRules keeps the user from switching mode before the
            // room-level reply arrives.
            this.screen.tabLc.setTouchable(Touchable.disabled);
            this.screen.tabHistory.setTouchable(Touchable.disabled);
            this.screen.tabRules.setTouchable(Touchable.disabled);
            this.screen.tabLc.setFlipped(false);
            this.screen.tabVp.setFlipped(true);
            this.screen.tabRules.setFlipped(false);
            this.screen.tabHistory.setFlipped(false);
            this.screen.setHeaderVisible(false);
            this.screen.showDvpState();
            // The level argument 2 matches the mode value set above.
            NetworkSender.send(RequestFactory.buildSetRoomLevel(2));
            this.screen.toastMenu.setLoading(true);
            // Only filteredPane and recordPane are queued for removal. cardPane stays attached in
            // this mode.
            if (this.screen.filteredPane != null) {
                this.screen.filteredPane.addAction(Actions.removeActor(this.screen.filteredPane));
            }
            if (this.screen.recordPane != null) {
                this.screen.recordPane.addAction(Actions.removeActor(this.screen.recordPane));
            }
        }
    }
}
