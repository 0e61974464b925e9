/*
 * Click listener that logs "deal card" under the tag "Card Screen", then calls skipTurn on its
 * screen; that is its only action.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealClickListener extends ClickListener {
    final TienlenScreen screen;

    DealClickListener(TienlenScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.log("Card Screen", "deal card");
        screen.skipTurn();
    }
}
