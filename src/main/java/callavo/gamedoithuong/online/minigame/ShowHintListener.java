package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * clicked is overridden without calling super, so a click on a box does nothing here.
 */
class ShowHintListener extends ClickListener {
    final TreasureBox panel;

    ShowHintListener(TreasureBox panel) {
        super();
        this.panel = panel;
    }

    public void clicked(InputEvent inputevent, float f, float f1) {
    }
}
