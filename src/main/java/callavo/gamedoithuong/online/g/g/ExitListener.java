/*
 * Click handler that calls the solo screen's nextRound on every click and keeps only a reference
 * to that screen.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitListener extends ClickListener {
    final SamSoloScreen screen;

    ExitListener(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.nextRound();
    }
}
