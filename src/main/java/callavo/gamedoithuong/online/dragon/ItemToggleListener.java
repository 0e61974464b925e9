/*
 * Handles a click on a single slot item by playing a short press animation on it, toggling its
 * selection, copying the new state to the matching bet manager flip button and refreshing the bet
 * manager.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class ItemToggleListener extends ClickListener {
    final DragonTablePanel panel;
    final SlotItem item;

    ItemToggleListener(DragonTablePanel p, SlotItem i) {
        panel = p;
        item = i;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Sets the pivot for the shrink-and-restore pulse, which takes 0.02 seconds each way.
        item.setOrigin(80, 0);
        item.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.02f),
                Actions.scaleTo(1, 1, 0.02f)
        ));
        item.setSelected(!item.isSelected());
        ((FlipButton) DragonScene.getInstance().getBetManager().getFlipButtons().get(item.getIndex() - 1)).setSelected(item.isSelected());
        DragonScene.getInstance().getBetManager().refresh();
    }
}
