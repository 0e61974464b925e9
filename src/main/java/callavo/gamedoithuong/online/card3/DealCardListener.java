/*
 * Click handler that logs a line tagged Card Screen and then calls the screen's sendSkipRequest,
 * so each click sends one skip request.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealCardListener extends ClickListener {
    final SamScreen screen;

    DealCardListener(SamScreen samScreen) {
        screen = samScreen;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        Gdx.app.log("Card Screen", "deal card");
        screen.sendSkipRequest();
    }
}
