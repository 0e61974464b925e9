/*
 * Calls switchPage(2) on the account screen for every click, with no checks and no state set here.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SwitchToScreenTwoListener extends ClickListener {
    final AccountScreen screen;

    SwitchToScreenTwoListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.switchPage(2);
    }
}
