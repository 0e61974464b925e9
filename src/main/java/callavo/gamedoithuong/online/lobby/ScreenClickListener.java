/*
 * Click handler that opens the screen's betPanel by calling show with all three flags true, and
 * changes nothing else.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScreenClickListener extends ClickListener {
    final AbstractGameScreen screen;

    ScreenClickListener(AbstractGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.betPanel.show(true, true, true);
    }
}
