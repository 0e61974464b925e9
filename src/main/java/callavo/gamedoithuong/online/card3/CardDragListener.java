/*
 * Moves a card along with the pointer during a drag, but only once touch-down has set its deal
 * order to 2 and the owner is not locked.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import java.util.Vector;

class CardDragListener extends DragListener {
    final CardActor owner;
    final CardActor card;
    final Vector cards;

    CardDragListener(CardActor owner, CardActor card, Vector cards) {
        this.owner = owner;
        this.card = card;
        this.cards = cards;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (!owner.locked && card.dealOrder == 2) {
            card.dealOrder = 2;
            card.toFront();
            card.setOrigin(1);
            // baseX and baseY hold the touch-down point as reported to the listener, so each drag
            // event shifts the card by the pointer's offset from that grip point.
            card.moveBy(x - owner.baseX, y - owner.baseY);

            for (CardActor cardActor : (Vector<CardActor>) cards) {
                if (cardActor != card) {
                    cardActor.setTouchable(Touchable.disabled);
                }
            }
        }
    }
}
