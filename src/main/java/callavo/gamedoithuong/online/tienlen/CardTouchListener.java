/*
 * Handles press and release on a card in the player's hand. touchDown stores the grab offset and
 * start position, marks the card as dragging and makes it TienlenCard.selectedCard;
 * CardDragListener then moves it. touchUp treats a release at the start position as a tap and
 * passes it to applyPlay. Otherwise it reorders the hand Vector by where the card was dropped and
 * calls layoutHand, which re-slots every card and re-enables touch.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.game.table.TableScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

import java.util.Vector;

class CardTouchListener extends InputListener {

	CardTouchListener(TienlenCard card,
			TienlenCard actor,
			Vector hand2,
			Stage stage){
		this.card = card;
		this.hand = hand2;
		this.actor = actor;
		this.stage = stage;
	}
	final TienlenCard card;
	final Vector hand;
	final TienlenCard actor;
	final Stage stage;
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		card.dragOffsetX = x;
		card.dragOffsetY = y;
		card.dragStartX = actor.getX();
		card.dragStartY = actor.getY();
		actor.dragState = 2;
		TienlenCard.selectedCard = actor;
		// The other cards stop taking touches for the rest of the gesture. layoutHand or the tap
		// branch turns them back on.
		for (TienlenCard c0 : (Vector<TienlenCard>) hand) {
			if (c0 != actor) {
				c0.setTouchable(Touchable.disabled);
			}
		}
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Exact equality of both coordinates means the card never moved, so the release counts as
		// a tap.
		if(actor.getX() == card.dragStartX
				&& card.dragStartY == actor.getY())
		{
			for (TienlenCard c : (Vector<TienlenCard>) hand) {
				c.setTouchable(Touchable.enabled);
			}
			if(GameConfig.seatIndex==19)
				card.applyPlay(TableScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
			else
				card.applyPlay(TienlenScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
		}
		else
		if (!actor.isCurrent && actor.dragState == 2) {
			actor.setOrigin(Align.center);
			int size = hand.size();
			if (size == 1) {

				card.moveToHandSlot(1);
			} else {
				for (int i = 0; i < hand.size() - 1; i++) {
					((TienlenCard) hand.get(i)).setOrigin(Align.center);
					TienlenCard next = (TienlenCard) hand.get(i + 1);
					next.setOrigin(Align.center);

					// A drop less than one cardSpacing (114) from the start only snaps the hand
					// back into its slots.
					float distance = Math.abs(actor.getX() - card.dragStartX);
					if ( distance < TienlenCard.cardSpacing) {
						card.layoutHand(stage, hand);
						break;

					}
					if (actor == hand.get(size - 1)) {
						if (actor.getX() > card.dragStartX) {
							// di chuyển trở lại vị trí cũ
							actor.addAction(Actions.moveTo(card.dragStartX, card.dragStartY, 0.2f));
							card.layoutHand(stage, hand);
						} else {
							if (actor.getX() < ((TienlenCard) hand.get(0)).getX()) {
								// selectedCard is the actor set in touchDown, so removing and then
								// inserting moves the same card to the front.
								hand.remove(actor);
								hand.insertElementAt(TienlenCard.selectedCard, 0);
								card.layoutHand(stage, hand);
								break;
							}
							if (((TienlenCard) hand.get(i)).getX() < actor.getX()
									&& actor.getX() < ((TienlenCard) hand.get(i + 1)).getX()) {
								hand.remove(actor);
								hand.insertElementAt(TienlenCard.selectedCard, i + 1);
								card.layoutHand(stage, hand);
								break;
							}
						}
					} else if (actor == hand.get(0)) {
						if (actor.getX() < card.dragStartX) {
							actor.addAction(Actions.moveTo(card.dragStartX, card.dragStartY, 0.2f));
							card.layoutHand(stage, hand);
							break;
						}
						if (((TienlenCard) hand.get(size - 1)).getX() < actor.getX()) {
							// Adding before removing leaves two entries for a moment. remove drops
							// the first one, the old position 0, so the card ends up last.
							hand.add(TienlenCard.selectedCard);
							hand.remove(actor);
							card.layoutHand(stage, hand);
							break;
						}
						if (((TienlenCard) hand.get(i)).getX() < actor.getX()
								&& actor.getX() < ((TienlenCard) hand.get(i + 1)).getX()) {
							hand.remove(actor);
							hand.insertElementAt(TienlenCard.selectedCard, i);
							card.layoutHand(stage, hand);
							break;
						}
					} else {

						if (((TienlenCard) hand.get(i)).getX() < actor.getX()
								&& actor.getX() < ((TienlenCard) hand.get(i + 1)).getX()) {
							// Removal shifts later indices down by one. Example: in [A,B,C,D], C
							// dropped between A and B (i 0) gives [A,B,D], then insert at 1 gives
							// [A,C,B,D]. B dropped between C and D (i 2) gives [A,C,D], then
							// insert at 2 gives [A,C,B,D].
							if(hand.indexOf(actor) > i)
							{
								hand.remove(actor);
								hand.insertElementAt(TienlenCard.selectedCard, i+1);
							}
							else
							{
								hand.remove(actor);
								hand.insertElementAt(TienlenCard.selectedCard, i);
							}

							card.layoutHand(stage, hand);
							break;
						}
						else if (((TienlenCard) hand.get(size - 1)).getX() < actor.getX()) {
							hand.add(TienlenCard.selectedCard);
							hand.remove(actor);
							card.layoutHand(stage, hand);
							break;
						} else if (actor.getX() <= ((TienlenCard) hand.get(0)).getX()) {
							hand.remove(actor);
							hand.insertElementAt(TienlenCard.selectedCard, 0);
							card.layoutHand(stage, hand);
							break;
						}

					}
				}
			}
		}
	}
}
