/*
 * Selects bmTab among the four screen tabs. It sets state 5 with subState 1 and rankType 1, then
 * clears the content and builds the panels.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeSwitchListener extends ClickListener {
    final AccountScreen screen;

    ModeSwitchListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);

        // Unlike the mode six and seven listeners, there is no check for an already selected tab,
        // so a repeat click rebuilds the panels.
        this.screen.tabBar.setGlowVisible(false);
        this.screen.cnTab.setFlipped(false);
        this.screen.bmTab.setFlipped(true);
        this.screen.vTab.setFlipped(false);
        this.screen.mgtTab.setFlipped(false);

        this.screen.screenState = 5;
        this.screen.subState = 1;
        this.screen.rankType = 1;

        this.screen.clearContent();
        this.screen.buildPanels();
    }
}
