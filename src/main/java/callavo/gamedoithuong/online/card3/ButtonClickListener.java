/*
 * Click handler that hands every click on its widget to the screen's turn-advancing method and
 * holds no state beyond the screen reference.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ButtonClickListener extends ClickListener {
    final SamScreen screen;

    ButtonClickListener(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.advanceTurn();
    }
}
