/*
 * Clicking asks the mini poker screen to hide the shared HistoryPanel instance through
 * updatePanelVisibility.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseListener extends ClickListener {
    final HistoryPanel panel;

    PanelCloseListener(HistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MiniPokerScreen.getInstance().updatePanelVisibility(false, HistoryPanel.getInstance());
    }
}
