/*
 * Moves the pressed hand card with the pointer once CardTouchListener has put it in drag state 2,
 * and keeps the other hand cards untouchable meanwhile.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

class CardDragListener extends DragListener {
    final CardActor owner;
    final CardActor card;
    final Vector hand;

    CardDragListener(CardActor owner, CardActor card, Vector handRef) {
        super();
        this.owner = owner;
        this.card = card;
        this.hand = handRef;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (owner.locked)
            return;
        if (card.state == 2) {
            card.state = 2; // drag
            card.toFront();
            card.setOrigin(Align.bottomLeft);
            // x and y are local to the moving card, so subtracting the grab offset stored on owner
            // keeps the grabbed point under the pointer.
            card.moveBy(x - owner.dragOffsetX, y - owner.dragOffsetY);
            for (CardActor actor : (Vector<CardActor>) hand) {
                if (actor != card)
                    actor.setTouchable(Touchable.disabled);
            }

        }

    }
}
