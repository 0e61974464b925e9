/*
 * Lets ClickListener handle the click first, then opens the screen's result panel by calling show
 * with the fixed arguments true, true and 0.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowResultClickListener extends ClickListener {
    final TienlenScreen screen;

    ShowResultClickListener(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.resultPanel.show(true, true, 0);
    }
}
