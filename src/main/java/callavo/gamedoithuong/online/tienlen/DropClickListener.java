/*
 * Click listener that writes a separator line under TienlenScreen.logTag, then has its screen play
 * the selected cards through playSelectedCards.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DropClickListener extends ClickListener {
    final TienlenScreen screen;

    DropClickListener(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log(TienlenScreen.logTag, "===================== drop ================");
        screen.playSelectedCards();
    }
}
