/*
 * Click handler that logs the click, calls the screen's sendBaoSamRequest with true and then hides
 * the screen's cancel button.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealAndHideListener extends ClickListener {
    final SamScreen screen;

    DealAndHideListener(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        Gdx.app.log("Card Screen", "deal card");
        screen.sendBaoSamRequest(true);
        // Unlike DealFalseListener, which sends false, this path also hides the cancel button
        // after the request is sent.
        screen.cancelSamButton.setVisible(false);
    }
}
