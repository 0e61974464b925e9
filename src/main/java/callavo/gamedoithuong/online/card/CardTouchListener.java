/*
 * Handles press and release on a hand card that can be dragged. touchDown records the grab offset
 * and the card's start position on owner, marks the card as dragging and disables the other cards
 * while CardDragListener moves it. touchUp treats an unmoved card as a tap, with the same cancel
 * and single-selection rules as CardTapListener; otherwise it finds where the card landed among
 * the others, reorders the shared hand vector and calls reorderHand to lay it out again.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class CardTouchListener extends InputListener {
    final CardActor owner;
    final CardActor clicked;
    final Vector hand;
    final Stage stage;

    CardTouchListener(CardActor owner, CardActor clicked, Vector handRef, Stage stageRef) {
        super();
        this.owner = owner;
        this.clicked = clicked;
        this.hand = handRef;
        this.stage = stageRef;
    }

    @Override
    public boolean touchDown(InputEvent event, float localX, float localY, int pointer, int button) {
        owner.dragOffsetX = localX;
        owner.dragOffsetY = localY;
        // The start position is compared in touchUp to tell a tap from a drag.
        owner.originX = clicked.getX();
        owner.originY = clicked.getY();
        clicked.state = 2;
        CardActor.selected2 = clicked;

        for (CardActor card : (Vector<CardActor>) hand) {
            if (card != clicked)
                card.setTouchable(Touchable.disabled);

        }

        return true;
    }

    @Override
    public void touchUp(InputEvent event, float localX, float localY, int pointer, int button) {
        // not moved: treat as a tap
        if (clicked.getX() == owner.originX && owner.originY == clicked.getY()) {
            // Touch is restored first because touchDown disabled the other cards.
            for (CardActor card : (Vector<CardActor>) hand) {
                card.setTouchable(Touchable.enabled);
            }
            clicked.state = 1;
            if (PhomScreen.state == PhomState.STATE_PICK_OR_PHOM && PhomScreen.selectedCardId == owner.index) {
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCancelOrder(GameConfig.gameRoom.matchId));
            }
            if (PhomScreen.state == PhomState.STATE_DROP) {
                for (CardActor card : PhomScreen.currentSeat.cardList) {
                    if (card.index != owner.index) {
                        card.deselect();
                    }

                }
            }
            owner.toggleSelect();
            return;
        }

        // Fixed cards (marked by moveToBottomPile) and cards no longer in state 2 skip reordering
        // and only get touch back.
        if (!clicked.fixed && clicked.state == 2) {
            clicked.setOrigin(Align.bottomLeft);
            if (hand.size() == 1) {
                // A one-card hand has nothing to reorder; owner is sent to slot 1, x = 350 + 121 =
                // 471.
                owner.arrangeAt(1);
                return;
            }
            for (int i = 0; i < hand.size() - 1; i++) {
                ((CardActor) hand.get(i)).setOrigin(Align.bottomLeft);
                ((CardActor) hand.get(i + 1)).setOrigin(Align.bottomLeft);
                // A move shorter than one slot (121 px) keeps the order and snaps every card back;
                // this check runs on the first pass, before any neighbour test.
                if (Math.abs(clicked.getX() - owner.originX) < CardActor.slotSpacing) {
                    owner.reorderHand(stage, hand);
                    break;

                } else if (clicked == hand.get(hand.size() - 1)) {
                    // For the last card, moving right sends it back to its start, moving past the
                    // first card makes it first, and landing between cards i and i + 1 puts it at
                    // i + 1, since removing it from the end shifts no earlier index.
                    if (clicked.getX() > owner.originX) {
                        clicked.addAction(Actions.moveTo(owner.originX, owner.originY, 0.2f));
                        owner.reorderHand(stage, hand);

                    } else if (clicked.getX() < ((CardActor) hand.get(0)).getX()) {
                        hand.remove(clicked);
                        hand.insertElementAt(CardActor.selected2, 0);
                        owner.reorderHand(stage, hand);
                        return;

                    } else if (((CardActor) hand.get(i)).getX() < clicked.getX()
                            && clicked.getX() < ((CardActor) hand.get(i + 1)).getX()) {
                        hand.remove(clicked);
                        hand.insertElementAt(CardActor.selected2, i + 1);
                        owner.reorderHand(stage, hand);
                        return;
                    }
                } else if (clicked == hand.get(0)) {
                    // For the first card, removing it from index 0 shifts every later card down
                    // one, so a card landing between i and i + 1 is inserted at index i.
                    if (clicked.getX() < owner.originX) {
                        clicked.addAction(Actions.moveTo(owner.originX, owner.originY, 0.2f));
                        owner.reorderHand(stage, hand);
                        return;

                    } else if (((CardActor) hand.get(hand.size() - 1)).getX() < clicked.getX()) {
                        // Appending before removing matters: Vector.remove drops the first
                        // occurrence, the old slot, leaving the card at the end.
                        hand.add(CardActor.selected2);
                        hand.remove(clicked);
                        owner.reorderHand(stage, hand);
                        return;
                    } else if (((CardActor) hand.get(i)).getX() < clicked.getX()
                            && clicked.getX() < ((CardActor) hand.get(i + 1)).getX()) {
                        hand.remove(clicked);
                        hand.insertElementAt(CardActor.selected2, i);
                        owner.reorderHand(stage, hand);
                        return;
                    }
                } else {
                    if (((CardActor) hand.get(i)).getX() < clicked.getX()
                            && clicked.getX() < ((CardActor) hand.get(i + 1)).getX()) {

                        // Removing a middle card shifts later indices: in A B C D E, dropping B
                        // between D (i = 3) and E gives A C D E, then inserting at 3 yields A C D
                        // B E; dropping D between A (i = 0) and B inserts at i + 1 to give A D B C
                        // E.
                        if (hand.indexOf(clicked) > i) {
                            hand.remove(clicked);
                            hand.insertElementAt(CardActor.selected2, i + 1);
                        } else {
                            hand.remove(clicked);
                            hand.insertElementAt(CardActor.selected2, i);

                        }
                        owner.reorderHand(stage, hand);
                        return;
                    } else if (((CardActor) hand.get(hand.size() - 1)).getX() < clicked.getX()) {
                        hand.add(CardActor.selected2);
                        hand.remove(clicked);
                        owner.reorderHand(stage, hand);
                        return;
                    } else if (clicked.getX() <= ((CardActor) hand.get(0)).getX()) {

                        hand.remove(clicked);
                        hand.insertElementAt(CardActor.selected2, 0);
                        owner.reorderHand(stage, hand);
                        return;
                    }
                }
            }
        } else {
            // A release while not dragging only restores touch on every hand card.
            for (CardActor card : (Vector<CardActor>) hand) {
                card.setTouchable(Touchable.enabled);
            }
        }
    }

}
