package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Passes every click to showInfoTab and changes no state itself.
 */
class RefreshListener extends ClickListener {
    final AccountScreen screen;

    RefreshListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        this.screen.showInfoTab();
    }
}
