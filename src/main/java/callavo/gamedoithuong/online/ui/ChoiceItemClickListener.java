/*
 * Toggles one filter choice of a ChoicePanel so that at most one item stays selected. The clicked
 * item flips its state, every other item is cleared, and the screen is asked for a filtered list.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChoiceItemClickListener extends ClickListener {
    final ChoicePanel panel;
    final SwitchItemGroup item;

    ChoiceItemClickListener(ChoicePanel panel, SwitchItemGroup item) {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        for (SwitchItemGroup i : panel.items) {
            if (i == item) {
                i.setSelected(!i.isSelected());
                if (i.isSelected()) {
                    panel.controller.showFilteredList(false, i.getIndex());
                } else {
                    panel.controller.showFilteredList(false, -1);
                }
            } else i.setSelected(false);
        }
    }
}
