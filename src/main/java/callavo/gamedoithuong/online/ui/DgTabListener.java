/*
 * Click handler for HomeTabPanel's DG tab: it flips only the DG button, unflips the other two and
 * rebuilds the grid from dgItems, the icons whose getMaintenance() is false.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DgTabListener extends ClickListener {

    final HomeTabPanel owner;

    DgTabListener(HomeTabPanel homeTabPanel) {
        this.owner = homeTabPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.tcgTab.setFlipped(false);
        owner.slotTab.setFlipped(false);
        owner.dgTab.setFlipped(true);
        owner.showItems(owner.dgItems);
    }
}
