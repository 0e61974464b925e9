/*
 * Handles press and release on a card in the hand. It tells a tap from a drag and moves a dragged
 * card to a new index in the shared cards vector. Touch-down records the press point, the card's
 * start position and the static selectedCard, then disables the other cards while CardDragListener
 * moves this one. Touch-up compares the card's position with that start: an unchanged position is
 * a tap that toggles selection. Otherwise the drop x is matched against neighbouring cards and
 * arrangeCards lays the hand out again.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.g.g.SamSoloScreen;

import java.util.Vector;

class CardTouchListener2 extends InputListener {
    final CardActor owner;
    final CardActor card;
    final Vector cards;

    final Stage stage;

    CardTouchListener2(CardActor owner, CardActor card, Vector cards, Stage stage) {
        this.owner = owner;
        this.card = card;
        this.cards = cards;
        this.stage = stage;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The press point gives CardDragListener its grip offset, the start position serves
        // touch-up's tap test and snap-back, and deal order 2 is what both the drag and the drop
        // branch require.
        owner.baseX = x;
        owner.baseY = y;
        owner.targetX = card.getX();
        owner.targetY = card.getY();
        card.dealOrder = 2;

        CardActor.selectedCard = card;

        for (CardActor cardActor : (Vector<CardActor>) cards) {
            if (cardActor != card) {
                cardActor.setTouchable(Touchable.disabled);
            }
        }


        // Returning true makes this listener receive the later drag and touchUp events for this
        // pointer.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Exact equality means the card did not move between press and release; even the smallest
        // drag takes the reorder branch instead.
        if (card.getX() == owner.targetX && owner.targetY == card.getY()) {
            for (CardActor cardActor : (Vector<CardActor>) cards) {
                cardActor.setTouchable(Touchable.enabled);
            }
            // A tap selects like CardTouchListener; seat index 17 uses the solo screen's hand.
            if (GameConfig.seatIndex == 17) {
                owner.toggleSelection(SamSoloScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
            } else {
                owner.toggleSelection(SamScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
            }
        } else if (card.isActiveCard == false && card.dealOrder == 2) {
            card.setOrigin(1);
            if (cards.size() != 1) {
                // Scans adjacent pairs (i, i+1) for the gap the drop x falls into; each branch
                // that moves the card returns at once.
                for (int i = 0; i < cards.size() - 1; i++) {
                    ((CardActor) cards.get(i)).setOrigin(1);
                    ((CardActor) cards.get(i + 1)).setOrigin(1);
                    // The card was barely moved: just re-arrange
                    if (Math.abs(card.getX() - owner.targetX) < CardActor.cardSpacingX) {
                        owner.arrangeCards(stage, cards);
                        return;
                    }

                    // The dragged card is the last one of the hand
                    if (card == cards.get(cards.size() - 1)) {
                        // A last card moved further right has no slot beyond it, so it slides back
                        // to its start over 0.2 s.
                        if (card.getX() > owner.targetX) {
                            card.addAction(Actions.moveTo(owner.targetX, owner.targetY, 0.2f));
                            owner.arrangeCards(stage, cards);
                        } else if (card.getX() < ((CardActor) cards.get(0)).getX()) {
                            cards.remove(card);
                            // selectedCard is the card stored at touch-down, so remove followed by
                            // insert moves this same card to the front.
                            cards.insertElementAt(CardActor.selectedCard, 0);
                            owner.arrangeCards(stage, cards);
                            return;
                        } else if (((CardActor) cards.get(i)).getX() < card.getX() && card.getX() < ((CardActor) cards.get(i + 1)).getX()) {
                            cards.remove(card);
                            // Removing the last element shifts nothing before it, so index i+1
                            // puts the card right after cards[i].
                            cards.insertElementAt(CardActor.selectedCard, i + 1);
                            owner.arrangeCards(stage, cards);
                            return;
                        }
                        // The dragged card is the first one of the hand
                    } else if (card == cards.get(0)) {
                        if (card.getX() < owner.targetX) {
                            card.addAction(Actions.moveTo(owner.targetX, owner.targetY, 0.2f));
                            owner.arrangeCards(stage, cards);
                            return;
                        } else if (((CardActor) cards.get(cards.size() - 1)).getX() < card.getX()) {
                            // Appending first and then removing works because remove drops the
                            // first occurrence, which is the original entry at index 0.
                            cards.add(CardActor.selectedCard);
                            cards.remove(card);
                            owner.arrangeCards(stage, cards);
                            return;
                        } else if (((CardActor) cards.get(i)).getX() < card.getX() && card.getX() < ((CardActor) cards.get(i + 1)).getX()) {
                            cards.remove(card);
                            // Removing index 0 shifts every card left, so inserting at i lands
                            // between the old i and i+1; for example, [A,B,C,D] with A dropped
                            // between C and D gives [B,C,A,D].
                            cards.insertElementAt(CardActor.selectedCard, i);
                            owner.arrangeCards(stage, cards);
                            return;
                        }
                        // The dragged card is neither the first nor the last one
                    } else {
                        if (((CardActor) cards.get(i)).getX() < card.getX() && card.getX() < ((CardActor) cards.get(i + 1)).getX()) {
                            // Removal shifts the gap only when the card sat before it. In
                            // [A,B,C,D,E], C dropped between A and B is inserted at 1, and B
                            // dropped between C and D is inserted at 2; both give [A,C,B,D,E].
                            if (cards.indexOf(card) > i) {
                                cards.remove(card);
                                cards.insertElementAt(CardActor.selectedCard, i + 1);
                            } else {
                                cards.remove(card);
                                cards.insertElementAt(CardActor.selectedCard, i);
                            }
                            owner.arrangeCards(stage, cards);
                            return;
                        } else if (((CardActor) cards.get(cards.size() - 1)).getX() < card.getX()) {
                            cards.add(CardActor.selectedCard);
                            cards.remove(card);
                            owner.arrangeCards(stage, cards);
                            return;
                        } else if (card.getX() <= ((CardActor) cards.get(0)).getX()) {
                            cards.remove(card);
                            cards.insertElementAt(CardActor.selectedCard, 0);
                            owner.arrangeCards(stage, cards);
                            return;
                        }
                    }
                }
                // No gap matched in any pair, so the hand order is left as it was.
                return;
            }
            // A one-card hand has no neighbours to reorder against.
            owner.moveToSlot(1);
        }
    }


}
