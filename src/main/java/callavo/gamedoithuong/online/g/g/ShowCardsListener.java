/*
 * Click handler that hides the solo screen's huySamButton and then calls sendBaoSam with true;
 * HideCardsListener sends false and leaves the button unchanged.
 */
package callavo.gamedoithuong.online.g.g;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowCardsListener extends ClickListener {
    final SamSoloScreen screen;

    ShowCardsListener(SamSoloScreen samSoloScreen) {
        screen = samSoloScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        screen.huySamButton.setVisible(false);
        screen.sendBaoSam(true);
    }
}
