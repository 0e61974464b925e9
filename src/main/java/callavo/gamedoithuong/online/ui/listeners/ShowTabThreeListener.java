/*
 * On click, flips tabLs on and tabMgt and tabThele off, then updates rankType and the three VIP
 * panels. ShowTabOneListener mirrors this for tabMgt.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabThreeListener extends ClickListener {
    final AccountScreen screen;

    ShowTabThreeListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        this.screen.tabMgt.setFlipped(false);
        this.screen.tabThele.setFlipped(false);
        this.screen.tabLs.setFlipped(true);
        // rankType 3 is set before clearVipContent runs. historyPanel becomes the only visible one
        // of the three panels.
        this.screen.rankType = 3;

        // The panel visibility is set after clearVipContent, so these values are the ones that
        // stay.
        this.screen.clearVipContent();
        this.screen.roomList.setVisible(false);
        this.screen.infoPanel.setVisible(false);
        this.screen.historyPanel.setVisible(true);
    }
}
