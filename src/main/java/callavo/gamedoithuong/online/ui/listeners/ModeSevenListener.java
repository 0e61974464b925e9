/*
 * Selects mgtTab among the four screen tabs. It puts the screen in state 7 with subState 1 and
 * rankType 1, clears the content and builds the setting tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeSevenListener extends ClickListener {
    final AccountScreen screen;

    ModeSevenListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabBar.setGlowVisible(false);
        // If mgtTab already reads as selected, the click stops here after hiding the glow, and the
        // content is not rebuilt.
        if (this.screen.mgtTab.isSelected()) {
            return;
        }
        this.screen.cnTab.setFlipped(false);
        this.screen.bmTab.setFlipped(false);
        this.screen.vTab.setFlipped(false);
        this.screen.mgtTab.setFlipped(true);

        this.screen.screenState = 7;
        this.screen.subState = 1;
        this.screen.rankType = 1;

        this.screen.clearContent();
        this.screen.buildSettingTabs();
    }
}
