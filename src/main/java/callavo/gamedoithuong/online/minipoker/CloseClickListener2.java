/*
 * Hides the ranking window when clicked, by passing RankingWindow.getInstance() to the poker
 * screen's updatePanelVisibility with false.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener2 extends ClickListener {
    final RankingWindow owner;

    CloseClickListener2(RankingWindow owner) {
        this.owner = owner;
    }

    public void clicked(InputEvent event, float x, float y) {
        MiniPokerScreen.getInstance().updatePanelVisibility(false, RankingWindow.getInstance());
    }
}
