/*
 * Click handler for HomeTabPanel's Slot tab: it flips only the Slot button, unflips the other two
 * and rebuilds the grid from slotItems, the icons whose getMaintenance() is true.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SlotTabListener extends ClickListener {

    final HomeTabPanel owner;

    SlotTabListener(HomeTabPanel homeTabPanel) {
        this.owner = homeTabPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.tcgTab.setFlipped(false);
        owner.slotTab.setFlipped(true);
        owner.dgTab.setFlipped(false);
        owner.showItems(owner.slotItems);
    }
}
