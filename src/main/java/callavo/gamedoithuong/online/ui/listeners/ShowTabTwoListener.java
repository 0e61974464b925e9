package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabTwoListener extends ClickListener {
    final AccountScreen screen;

    ShowTabTwoListener(AccountScreen screen) {
        this.screen = screen;
    }

    /**
     * Selects tabA, sets state 2 and rebuilds only the back button. rankType and the three panels
     * stay untouched.
     */
    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabBar.setSelected(false);
        this.screen.tabA.setSelected(true);
        this.screen.tabB.setSelected(false);
        this.screen.tabC.setSelected(false);
        this.screen.screenState = 2;
        this.screen.clearContent();
        this.screen.buildBackButton();
    }
}
