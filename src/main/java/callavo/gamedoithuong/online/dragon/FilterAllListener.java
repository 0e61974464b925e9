/*
 * Handles a click on the select-all filter by flipping only the tatcaButton images, selecting
 * every slot item, selecting the bet manager's flip button at the same list position and
 * refreshing the bet manager.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class FilterAllListener extends ClickListener {
    final DragonTablePanel panel;

    FilterAllListener(DragonTablePanel p) {
        panel = p;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        panel.bochonButton.setImagesFlipped(false);
        panel.tatcaButton.setImagesFlipped(true);
        panel.dongchanButton.setImagesFlipped(false);
        panel.dongleButton.setImagesFlipped(false);

        // indexOf pairs each item with the flip button at its list position, so both lists must
        // stay in the same order.
        for (SlotItem item : panel.lineButtons) {
            item.setSelected(true);
            ((FlipButton) DragonScene.getInstance().getBetManager().getFlipButtons().get(panel.lineButtons.indexOf(item))).setSelected(true);
        }
        DragonScene.getInstance().getBetManager().refresh();
    }
}
