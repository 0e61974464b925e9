/*
 * Handles a click on the alternating filter by flipping only the dongleButton images, selecting
 * the slot items at list positions 0, 2, 4 and so on, and deselecting the rest. Each choice is
 * copied to the bet manager's flip button at the same position, and the bet manager is refreshed
 * once at the end.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class FilterAlternateListener extends ClickListener {
    final DragonTablePanel panel;

    FilterAlternateListener(DragonTablePanel p) {
        panel = p;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.bochonButton.setImagesFlipped(false);
        panel.tatcaButton.setImagesFlipped(false);
        panel.dongleButton.setImagesFlipped(true);
        panel.dongchanButton.setImagesFlipped(false);

        // Select every item at an even position, deselect the rest
        int i = 0;
        for (SlotItem b : panel.lineButtons) {
            // Each item is cleared first and then reselected if its position is even, so with five
            // items, positions 0, 2 and 4 end up selected.
            b.setSelected(false);
            ((FlipButton) DragonScene.getInstance().getBetManager().getFlipButtons().get(panel.lineButtons.indexOf(b))).setSelected(false);
            if ((i % 2) == 0) {
                b.setSelected(true);
                ((FlipButton) DragonScene.getInstance().getBetManager().getFlipButtons().get(panel.lineButtons.indexOf(b))).setSelected(true);
            }
            i++;
        }

        DragonScene.getInstance().getBetManager().refresh();
    }
}
