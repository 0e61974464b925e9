/*
 * On click, flips tabMgt on and tabThele and tabLs off, then updates the shared rankType and the
 * VIP panels. ShowTabThreeListener does the same for tabLs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabOneListener extends ClickListener {
    final AccountScreen screen;

    ShowTabOneListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabMgt.setFlipped(true);
        this.screen.tabThele.setFlipped(false);
        this.screen.tabLs.setFlipped(false);
        // rankType 1 is set before clearVipContent runs. Of the three panels, only roomList stays
        // visible.
        this.screen.rankType = 1;

        // The visibility calls come after clearVipContent, so they override anything that call set
        // on these three panels.
        this.screen.clearVipContent();
        this.screen.roomList.setVisible(true);
        this.screen.infoPanel.setVisible(false);
        this.screen.historyPanel.setVisible(false);
    }
}
