/*
 * On click, sets state 2, clears the content and the type buttons, then builds the back button and
 * the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowModeTwoListener extends ClickListener {
    final AccountScreen screen;

    ShowModeTwoListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.screenState = 2;
        this.screen.clearContent();
        // ShowTabTwoListener also sets state 2, but it leaves the type buttons and builds no tabs.
        this.screen.clearTypeButtons();
        this.screen.buildBackButton();
        this.screen.buildTabs();
    }
}
