/*
 * Click handler for HomeTabPanel's TCG tab: it flips only the TCG button, unflips the other two
 * and rebuilds the grid from allItems, the full padded list.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TcgTabListener extends ClickListener {

    final HomeTabPanel owner;

    TcgTabListener(HomeTabPanel homeTabPanel) {
        this.owner = homeTabPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.tcgTab.setFlipped(true);
        owner.slotTab.setFlipped(false);
        owner.dgTab.setFlipped(false);
        owner.showItems(owner.allItems);
    }
}
