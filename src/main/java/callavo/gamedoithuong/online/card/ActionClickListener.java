/*
 * Click handler for a PhomScreen control: each click first runs the normal ClickListener
 * bookkeeping, then opens the screen's result panel with fixed arguments.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionClickListener extends ClickListener {

    final PhomScreen screen;

    ActionClickListener(PhomScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.resultPanel.show(true, true, 0);
    }
}
