/*
 * Selects tabA among tabA, tabB and tabC. It hides the tab bar glow, sets state 2, clears the
 * content and builds only the back button.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabTwoListener extends ClickListener {
    final AccountScreen screen;

    ShowTabTwoListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabBar.setGlowVisible(false);
        this.screen.tabA.setFlipped(true);
        this.screen.tabB.setFlipped(false);
        this.screen.tabC.setFlipped(false);
        // This is the same state as ShowModeTwoListener, but here no tabs are rebuilt and the type
        // buttons stay.
        this.screen.screenState = 2;
        this.screen.clearContent();
        this.screen.buildBackButton();
    }
}
