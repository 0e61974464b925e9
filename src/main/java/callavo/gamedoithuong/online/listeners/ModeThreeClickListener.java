/*
 * Switches the HistoryScreen to mode 3, the rules view. This switch is purely local: it sends no
 * network request and leaves tab touchability unchanged. It marks tabRules as flipped, hides the
 * header, and calls showQdcState. It then queues removal of each existing pane before showing
 * rulesTable.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeThreeClickListener extends ClickListener {
    final HistoryScreen screen;

    ModeThreeClickListener(HistoryScreen historyScreen) {
        this.screen = historyScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // This is a no-op when tabRules already reports selected.
        if (!this.screen.tabRules.isSelected()) {
            this.screen.mode = 3;
            this.screen.tabLc.setFlipped(false);
            this.screen.tabVp.setFlipped(false);
            this.screen.tabRules.setFlipped(true);
            this.screen.tabHistory.setFlipped(false);
            this.screen.setHeaderVisible(false);
            this.screen.showQdcState();
            // Each pane is null-checked, because any of the three may not exist yet.
            if (this.screen.cardPane != null) {
                this.screen.cardPane.addAction(Actions.removeActor(this.screen.cardPane));
            }
            if (this.screen.filteredPane != null) {
                this.screen.filteredPane.addAction(Actions.removeActor(this.screen.filteredPane));
            }
            if (this.screen.recordPane != null) {
                this.screen.recordPane.addAction(Actions.removeActor(this.screen.recordPane));
            }
            // Only the rules table is shown in this mode, so the panes queued for removal above
            // are not needed.
            this.screen.rulesTable.setVisible(true);
        }
    }
}
