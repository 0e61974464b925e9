/*
 * Raises or lowers its card on each touch-down; returning true claims the touch, so this listener
 * also receives the matching touch-up.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardClickListener extends InputListener {
    final Card card;

    CardClickListener(Card card) {
        this.card = card;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        card.toggleRaise();
        return true;
    }


}
