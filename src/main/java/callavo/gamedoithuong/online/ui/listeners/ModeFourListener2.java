/*
 * On click, sets the screen's subState to 4 and rebuilds the change-phone pages without clearing
 * the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFourListener2 extends ClickListener {
    final AccountScreen screen;

    ModeFourListener2(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // Sub state 4 is the change-phone page under the first side tab.
        this.screen.subState = 4;
        // screenState stays unchanged; only subState moves.
        this.screen.clearContentExceptTabs();
        this.screen.buildChangePhonePages();
    }
}
