/*
 * Click listener that holds a screen and, on each click, calls that screen's advanceTurn without
 * calling the superclass clicked.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener extends ClickListener {
    final TienlenScreen screen;

    ConfirmClickListener(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.advanceTurn();
    }
}
