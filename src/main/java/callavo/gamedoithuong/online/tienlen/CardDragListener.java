/*
 * Moves a card with the pointer while it is being dragged. It also keeps the other cards in the
 * hand from taking touches.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

class CardDragListener extends DragListener {
	CardDragListener(TienlenCard card, TienlenCard actor,
			Vector hand2  ) {

		this.card = card;
		this.hand = hand2;
		this.actor = actor;

	}

	final TienlenCard card;
	final Vector hand;
	final TienlenCard actor;

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		if(!card.isLock)
			if (actor.dragState  == 2) {
				actor.dragState = 2;
				actor.toFront();
				actor.setOrigin(Align.center);
				// x and y are local to the actor, so subtracting the grab offset keeps the touched
				// point under the pointer.
				actor.moveBy(x - card.dragOffsetX, y - card.dragOffsetY);
				for (TienlenCard c0 : (Vector<TienlenCard>) hand) {
					if (c0 != actor) {
						c0.setTouchable(Touchable.disabled);
					}
				}
			}
	}
}
