/*
 * Click handler that logs the click and calls sendBaoSamRequest with false; unlike
 * DealAndHideListener it leaves the cancel button's visibility unchanged.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealFalseListener extends ClickListener {
    final SamScreen screen;

    DealFalseListener(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        Gdx.app.log("Card Screen", "deal card");
        screen.sendBaoSamRequest(false);
    }
}
