/*
 * Handles a click on the clear filter by flipping only the bochonButton images, deselecting every
 * slot item, clearing the bet manager's flip button at each matching list position and then
 * refreshing the bet manager.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class FilterNoneListener extends ClickListener {
    final DragonTablePanel panel;

    FilterNoneListener(DragonTablePanel p) {
        panel = p;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.bochonButton.setImagesFlipped(true);
        panel.tatcaButton.setImagesFlipped(false);
        panel.dongchanButton.setImagesFlipped(false);
        panel.dongleButton.setImagesFlipped(false);

        for (SlotItem item : panel.lineButtons) {
            item.setSelected(false);
            ((FlipButton) DragonScene.getInstance().getBetManager().getFlipButtons().get(panel.lineButtons.indexOf(item))).setSelected(false);
        }
        // The refresh runs after the loop, once every button has been cleared.
        DragonScene.getInstance().getBetManager().refresh();
    }
}
