/*
 * Moves a pressed card with the pointer. While the card is in state 2, each drag event lifts it
 * onto the stage root so it draws above the rest. It then shifts the card by the pointer's offset
 * from the touch-down point that CardTouchListener stored on owner.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class CardDragListener extends DragListener {
    final Card owner;
    final Card card;
    final Stage stage;

    CardDragListener(Card owner, Card card, Stage stage) {
        this.owner = owner;
        this.card = card;
        this.stage = stage;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (card.state == 2) {
            card.state = 2;//dragged
            stage.addActor(card);// bring the card to top
            card.setOrigin(Align.center);
            card.moveBy(x - owner.dragStartX, y - owner.dragStartY);
        }
    }
}
