/*
 * Selects vTab among the four screen tabs. It sets state 6 with subState 1 and rankType 1, clears
 * the content and builds the ranking board.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeSixListener extends ClickListener {
    final AccountScreen screen;

    ModeSixListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabBar.setGlowVisible(false);
        // When vTab is already selected, only the glow is hidden and the board is not rebuilt.
        if (this.screen.vTab.isSelected()) {
            return;
        }
        this.screen.cnTab.setFlipped(false);
        this.screen.bmTab.setFlipped(false);
        this.screen.vTab.setFlipped(true);
        this.screen.mgtTab.setFlipped(false);

        this.screen.screenState = 6;
        this.screen.subState = 1;
        this.screen.rankType = 1;

        this.screen.clearContent();
        this.screen.buildRankingBoard();
    }
}
