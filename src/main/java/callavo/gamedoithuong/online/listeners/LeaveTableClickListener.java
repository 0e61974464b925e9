/*
 * Switches HistoryScreen into mode 1 when the Lc tab is clicked and not already active. It flips
 * the Lc tab on and the other three off, hides the rules table and header, resets the screen to
 * its default state, asks the server for room level 1 and shows loading.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class LeaveTableClickListener extends ClickListener {
    final HistoryScreen screen;
    LeaveTableClickListener(HistoryScreen screen) { this.screen = screen; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!screen.tabLc.isActive()) {
            screen.mode = 1;
            screen.rulesTable.setVisible(false);
            // EnableTouchRunnable is the counterpart that makes these same three tabs touchable
            // again.
            screen.tabHistory.setTouchable(Touchable.disabled);
            screen.tabVp.setTouchable(Touchable.disabled);
            screen.tabRules.setTouchable(Touchable.disabled);
            screen.tabLc.setFlipped(true);
            screen.tabVp.setFlipped(false);
            screen.tabRules.setFlipped(false);
            screen.tabHistory.setFlipped(false);
            screen.setHeaderVisible(false);
            screen.showDefaultState();
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLevel(1));
            screen.toastMenu.setLoading(true);
            // Both panes are removed through actions, so the removal happens when the pane next
            // acts rather than inside this event; the null checks cover panes that were never
            // built.
            if (screen.cardPane != null) {
                screen.cardPane.addAction(Actions.removeActor(screen.cardPane));
            }
            if (screen.recordPane != null) {
                screen.recordPane.addAction(Actions.removeActor(screen.recordPane));
            }
        }
    }
}
