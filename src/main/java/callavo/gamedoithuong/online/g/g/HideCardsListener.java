/*
 * Click handler that calls the solo screen's sendBaoSam with false; ShowCardsListener is the
 * counterpart that sends true and hides huySamButton.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideCardsListener extends ClickListener {
    final SamSoloScreen screen;

    HideCardsListener(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.sendBaoSam(false);
    }
}
