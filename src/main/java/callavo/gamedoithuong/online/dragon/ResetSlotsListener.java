/*
 * Click handler that resets a DragonTablePanel's line selection. It flips the dongchan button and
 * unflips the other three, then marks every second line, both in the panel's SlotItems and in the
 * bet manager's matching flip buttons. Finally it asks the bet manager to refresh.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class ResetSlotsListener extends ClickListener {
    final DragonTablePanel parent;

    ResetSlotsListener(DragonTablePanel parent) {
        this.parent = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        parent.bochonButton.setImagesFlipped(false);
        parent.tatcaButton.setImagesFlipped(false);
        parent.dongchanButton.setImagesFlipped(true);
        parent.dongleButton.setImagesFlipped(false);
        int counter = 0;
        // only every second line stays selected
        for (SlotItem item : parent.lineButtons) {
            item.setSelected(false);
            // The flip button at the item's index in lineButtons mirrors that item: each pair is
            // cleared first, and then an odd position sets both again.
            FlipButton button = (FlipButton)DragonScene.getInstance().getBetManager().getFlipButtons().get(parent.lineButtons.indexOf(item));
            button.setSelected(false);
            // counter starts at 0, so positions 1, 3, 5 and so on end up selected; with ten lines
            // that is five.
            if(counter%2==1){
                item.setSelected(true);
                button = (FlipButton)DragonScene.getInstance().getBetManager().getFlipButtons().get(parent.lineButtons.indexOf(item));
                button.setSelected(true);
            }

            counter++;
        }
        // Refresh runs once, after every pair has been set.
        DragonScene.getInstance().getBetManager().refresh();
    }
}
