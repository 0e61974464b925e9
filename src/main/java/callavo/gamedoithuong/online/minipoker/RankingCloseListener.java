/*
 * Clicking asks the mini poker screen to hide the current RankingPanel singleton through
 * updatePanelVisibility.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RankingCloseListener extends ClickListener {
    final RankingPanel panel;
    
    RankingCloseListener(final RankingPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        MiniPokerScreen.getInstance().updatePanelVisibility(false, RankingPanel.getInstance());
    }
}
