package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shows the VIP rules tab on each click through showVipRulesTab, with no state change here.
 */
class RefreshPanelListener extends ClickListener {
    final AccountScreen screen;

    RefreshPanelListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.showVipRulesTab();
    }
}
