/*
 * Tells a click from a drag. Touch-down records where the pointer and the card were. Touch-up
 * toggles the raise if the card never moved; after a drag it discards the card or snaps it back.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

class CardTouchListener extends InputListener {
    final Card owner;
    final Card card;

    CardTouchListener(Card owner, Card card) {
        this.owner = owner;
        this.card = card;
    }


    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

        owner.dragStartX = x;
        owner.dragStartY = y;
        owner.originX = card.getX();
        owner.originY = card.getY();
        card.state = 2;
        card.selectedCard = card;
        // Returning true is what makes scene2d deliver the matching touchUp to this listener.
        return true;
    }


    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (card.getX() == owner.originX && owner.originY == card.getY()) {
            card.state = 1;// clicked, not dragged
            Gdx.app.log(card.logTag, " click");
            owner.toggleRaise();
        } else if (card.state == 2) {
            card.setOrigin(Align.center);
            // dragged far enough: throw the card away, else snap it back
            if (Math.abs(card.getX() - owner.originX) > card.getWidth()/5 || Math.abs(card.getY() - owner.originY) > card.getHeight()/5) {
                owner.discard(card);
            } else {
                card.addAction(Actions.moveTo(owner.originX, owner.originY, 0.3f));
            }
        }
    }

}
