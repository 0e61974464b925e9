/*
 * Handles a tap on BettingOptions.second: stores that button's index as the selected level,
 * highlights it while the others drop to 0.3 opacity, and then records it as selected.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondOptionClickListener extends ClickListener {
    final BettingOptions owner;

    SecondOptionClickListener(BettingOptions p) {
        super();
        owner = p;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.selectedLevel = owner.second.getIndex();
        owner.selectOption(owner.second, 0.3f);
        owner.selected = owner.second;
    }
}
