/*
 * Draws one playing card as a Group made of a back image, a face image and a centered mark
 * overlay, and carries its game state: selected, locked, dropped, suit, score and index. A touch
 * reaches toggleSelection through CardTouchListener. When the card becomes selected,
 * toggleSelection raises matching cards of the passed hand through raise and lifts this card from
 * y 160 to 190. The static helpers only queue move, scale and fade actions that place cards at
 * hand slots or seat spots. arrangeCards renumbers a hand and calls moveToSlot, which deselects a
 * selected card by calling toggleSelection with the static hand of SamScreen or SamSoloScreen.
 */
package callavo.gamedoithuong.online.card3;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.removeAction;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.g.g.SamSoloScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Vector;

public class CardActor extends Group {

    /**
     * locked starts true, so toggleSelection and raise ignore a new card until some caller clears
     * it.
     */
    public boolean selected = false, dropped = false, locked = true;
    public long destId;
    public int suit, rank, phomId;
    public long sourceId;
    public int dealOrder = 0;
    float baseX, baseY, targetX, targetY;
    public boolean isActiveCard = false;
    public int position = 0;
    /**
     * Hand slot n sits at x = startX + cardSpacingX * n, so slot 2 gives 380 + 242 = 622;
     * cardSpacingY is the step between cards at the side and seat spots.
     */
    public static float startX = 380;
    public static int cardSpacingX = 121;
    public static int cardSpacingY = 65;// card space in y axis
    public InputListener touchListener;
    /**
     * moveToSeatBottom and dealToSeatBottom compare against this with equals, which compares field
     * values, so another card with the same values also counts as the selected card.
     */
    public static CardActor selectedCard;
    Image faceImage, backImage;
    private Image markImage;
    /**
     * Card index given by the caller; toggleSelection turns it into a rank value through
     * GameUtils.getRankValue, and CardHelper sorts on it.
     */
    private int index;


    public CardActor(Image backImage, Image faceImage, int score, int suit, int width, int height, int index) {
        setWidth(width);
        setHeight(height);

        // A centered origin makes the scale actions in dealToHand and the seat moves shrink the
        // card around its middle, and setRotation turns it about the same point.
        setOrigin(width / 2, height / 2);
        this.faceImage = faceImage;
        this.backImage = backImage;
        this.markImage = new Image(Assets.skin, "mini/mark-big");
        this.markImage.setPosition(getWidth() / 2 - this.markImage.getWidth() / 2, getHeight() / 2 - this.markImage.getHeight() / 2);
        this.backImage.setPosition(getWidth() / 2 - this.backImage.getWidth() / 2, getHeight() / 2 - this.backImage.getHeight() / 2);
        this.faceImage.setPosition(getWidth() / 2 - this.faceImage.getWidth() / 2, getHeight() / 2 - this.faceImage.getHeight() / 2);
        this.faceImage.setVisible(false);
        this.markImage.setVisible(false);
        // The back is added before the face and the mark is added last, so the mark draws above
        // both images.
        addActor(this.backImage);
        addActor(this.faceImage);
        this.suit = suit;
        this.score = score;
        this.index = index;
        // add touch listener
        touchListener = new CardTouchListener(this);
        addListener(touchListener);
        addActor(this.markImage);
    }

    /**
     * Turns the card face up: the back is hidden and then detached by a queued removeActor action,
     * which runs on a later act rather than now. The face fades from 0 to 1 over 0.5 s; if the
     * face is already visible its alpha is not reset, so the fade only finishes from whatever
     * alpha it has.
     */
    public void reveal() {
        this.backImage.setVisible(false);
        addAction(Actions.removeActor(this.backImage));
        if (this.markImage != null) {
            // The mark is hidden here, and setMarkVisible refuses to show it once the face is
            // visible, so a revealed card never shows the mark again.
            this.markImage.getColor().a = 0.7f;
            this.markImage.setVisible(false);
        }
        // fade in
        if (!this.faceImage.isVisible()) {
            this.faceImage.getColor().a = 0f;
            this.faceImage.setVisible(true);
        }
        this.faceImage.addAction(Actions.alpha(1f, 0.5f));
    }

    public int score;

    /**
     * Only has an effect while the face is hidden, that is before reveal; afterwards the call is
     * ignored.
     */
    public void setMarkVisible(boolean visible) {
        if (!this.faceImage.isVisible()) {
            if (this.markImage != null) {
                this.markImage.getColor().a = 0.7f;
                this.markImage.setVisible(visible);
            }
        }
    }

    /**
     * CardTouchListener and moveToSlot pass SamScreen.scores and SamScreen.roundCount here.
     * selectedMode caps how many cards one tap raises, counting this card: 0 means no cap, and a
     * negative value raises none. A locked card ignores the call entirely.
     */
    public void toggleSelection(Vector<CardActor> playedCards, int[] selectedIndices, int selectedMode) {
        boolean sequential = false;
        int count = 1;
        if (!locked) {
            // toggle selected state
            this.selected = !this.selected;
            // reset rotation when move
            this.setRotation(0);
            int myIndex = GameUtils.getRankValue(index);
            // when this card became selected, also raise the cards that match it:
            // same rank, or a straight going up or down from it
            if (selected) {
                boolean found;
                boolean sameRank;
                int compareIndex;
                int trendIndex;
                // Outside mode 1, whether to raise the same rank or extend a straight depends on
                // the other cards already selected.
                if (selectedMode != 1) {
                    found = false;
                    sameRank = false;
                    compareIndex = -1;
                    trendIndex = -1;
                    // Stops at the first other selected card that has the same rank or is one step
                    // below or above; other selected cards are skipped.
                    for (CardActor otherCard : playedCards) {
                        if (!otherCard.selected || otherCard == this) {
                            continue;
                        }
                        found = true;
                        int otherRank = GameUtils.getRankValue(otherCard.index);
                        if (otherRank == myIndex) {
                            sameRank = true;
                            break;
                        }
                        // compareIndex set means a selected card sits one rank below, so the
                        // straight grows upward from this card; trendIndex set means one rank
                        // above, so it grows downward.
                        if (otherRank + 1 == myIndex) {
                            compareIndex = myIndex;
                            sequential = true;
                            break;
                        }
                        if (otherRank - 1 == myIndex) {
                            trendIndex = myIndex;
                            sequential = true;
                            break;
                        }
                    }
                    // Without a selected neighbour in a straight, the tap raises this card's rank.
                    if (!sequential) {
                        found = true;
                        sameRank = true;
                    }

                } else {
                    found = true;
                    // Mode 1 raises same-rank cards only when the rank value of selectedIndices[0]
                    // is 12; otherwise nothing else is raised, and the array must hold at least
                    // one entry here.
                    sameRank = GameUtils.getRankValue(selectedIndices[0]) == 12;
                    compareIndex = -1;
                    trendIndex = -1;
                }

                if (found) {
                    if (sameRank) {
                        // count starts at 1 for this card and rises on each matching call to
                        // raise, even when raise returns early for a locked or already selected
                        // card. Example: selectedMode 2 with three other cards of this rank raises
                        // only the first one met, since 2 > 1 holds once and 2 > 2 fails after.
                        for (CardActor otherCard : playedCards) {
                            int otherRank = GameUtils.getRankValue(otherCard.index);
                            if (otherRank == myIndex && otherCard.index != index) {
                                if (selectedMode > 0 && selectedMode > count) {
                                    count++;
                                    otherCard.raise();
                                    continue;
                                }
                                if (selectedMode == 0) {
                                    otherCard.raise();
                                }
                            }
                        }

                    } else if (sequential) {
                        if (compareIndex != -1) {
                            // counter starts at 2 for the selected neighbour plus this card. The
                            // sweep runs once in hand order, so the chain continues only if each
                            // next rank comes later in playedCards. Example: neighbour 3, this
                            // card 4, selectedMode 5 raises 5, 6 and 7 and breaks when counter
                            // reaches 5. Rank values of 12 and above never join.
                            int counter = 2;
                            for (CardActor otherCard : playedCards) {
                                int card = GameUtils.getRankValue(otherCard.index);
                                if (card > 0 && card == compareIndex + 1 && card < 12) {
                                    if (selectedMode > 0 && counter < selectedMode) {
                                        otherCard.raise();
                                        counter++;
                                        if (counter == selectedMode) {
                                            break;
                                        }

                                        compareIndex = card;
                                    } else if (selectedMode == 0) {
                                        otherCard.raise();
                                        compareIndex = card;
                                    }
                                }
                            }

                        } else if (trendIndex != -1) {
                            // Downward version of the same sweep; with selectedMode 0 trendIndex
                            // is not advanced, so only cards exactly one rank below this card are
                            // raised.
                            int counter = 2;
                            for (CardActor otherCard : playedCards) {
                                int card = GameUtils.getRankValue(otherCard.index);
                                if (card < 12 && card == trendIndex - 1) {
                                    if (selectedMode > 0 && selectedMode > counter) {
                                        otherCard.raise();
                                        counter++;
                                        trendIndex = card;
                                    } else if (selectedMode == 0) {
                                        otherCard.raise();
                                    }
                                }
                            }
                        }
                    }
                }
                // Action
                MoveToAction action = moveTo(this.getX(), 160 + 30, 0.1f);
                this.addAction(sequence(action, Actions.removeAction(action)));
            } else {
                MoveToAction action = moveTo(this.getX(), 160, 0.1f);
                this.addAction(sequence(action, Actions.removeAction(action)));
            }
        }
    }

    /**
     * Selects and lifts a single card without cascading to others; locked or already selected
     * cards are left as they are, so after the guard the toggle always turns selected on.
     */
    public void raise() {

        if (locked || selected) {
            return;
        }

        // toggle selected state
        selected = !selected;
        this.setRotation(0);
        if (selected) {
            MoveToAction action = moveTo(this.getX(), 160 + 30, 0.1f);
            this.addAction(sequence(action, Actions.removeAction(action)));
        } else {
            MoveToAction action = moveTo(this.getX(), 160, 0.1f);
            this.addAction(sequence(action, Actions.removeAction(action)));
        }
    }


    /**
     * Takes this card's touchListener off dropTarget and gives dropTarget a CardTouchListener2 and
     * a CardDragListener built from this card, dropTarget, the hand and the stage.
     */
    public void bindDropListeners(Stage aStage, Vector<CardActor> aMyCards, CardActor dropTarget) {
        dropTarget.removeListener(touchListener);
        dropTarget.addListener(new CardTouchListener2(this, dropTarget, aMyCards, aStage));
        dropTarget.addListener(new CardDragListener(this, dropTarget, aMyCards));
    }

    /**
     * Works on aMyCards only: each card's position becomes its list index and it slides to that
     * slot. Calling toFront in list order leaves later cards drawn over earlier ones, and touch is
     * re-enabled on every card.
     */
    public void arrangeCards(Stage aStage, Vector<CardActor> aMyCards) {
        for (int counter = 0; counter < aMyCards.size(); counter++) {
            // reset card position in pile
            aMyCards.get(counter).position = counter;
            aMyCards.get(counter).moveToSlot(counter);
            aMyCards.get(counter).toFront();
            aMyCards.get(counter).setTouchable(Touchable.enabled);
        }
    }


    /**
     * Snaps the card to its slot, then in parallel flashes alpha from 0.3 to 1 over 0.8 s and
     * scales from 2 down to 0.77 with an elastic bounce; order 0 lands at x 380, y 160.
     */
    public static void dealToHand(CardActor card, int order) {
        card.setPosition(startX + (cardSpacingX * order), 160);
        Interpolation interpolation = Interpolation.elasticOut;
        SequenceAction aAction = Actions.sequence(Actions.alpha(0.3f),
                Actions.alpha(1.0f, 0.8f));
        SequenceAction moveAction = Actions.sequence(
                Actions.scaleTo(2f, 2f),
                Actions.scaleTo(0.77f, 0.77f, 0.8f, interpolation));
        card.addAction(Actions.parallel(aAction, moveAction));
    }

    /**
     * Same slot and end scale as dealToHand, but reached by a plain 0.25 s tween from wherever the
     * card is.
     */
    public static void moveToHand(CardActor card, int order) {
        float x = startX + (cardSpacingX * order);
        card.addAction(Actions.moveTo(x, 160, 0.25f));
        card.addAction(Actions.scaleTo(0.77f, 0.77f, 0.25f));
    }

    /**
     * Cards stack in a column at x 1475 with y = 65 * order + 440, so order 2 lands at y 570.
     */
    public static void moveToRight(CardActor card, int order) {
        card.addAction(Actions.moveTo(1475, cardSpacingY * order + 500 - 60, 0.25f));
    }

    /**
     * Row at y 826 starting at x 1052, one cardSpacingY step per order.
     */
    public static void moveToTop(CardActor card, int order) {
        card.addAction(Actions.moveTo(cardSpacingY * order + 888 + 164, 826, 0.25f));

    }

    public static void moveToCenter(CardActor card, int order) {
        card.addAction(Actions.moveTo(cardSpacingY * order + 850, 500, 0.25f));

    }

    public static void moveToLeft(CardActor card, int order) {
        card.addAction(Actions.moveTo(256, cardSpacingY * order + 500 - 60, 0.25f));

    }

    /**
     * A card equal to selectedCard gets isActiveCard set, which nothing here clears; any other
     * card gets dealOrder reset to 0. The target is x = 65 * order + 900 - shift, y = shift + 380,
     * so order 1 with shift 10 gives (955, 390), at scale 0.45.
     */
    public static void moveToSeatBottom(CardActor play, int order, int shift) {
        if (play.equals(selectedCard)) {
            play.isActiveCard = true;
        } else {
            play.dealOrder = 0;
        }

        play.addAction(Actions.moveTo(cardSpacingY * order + 900 - shift, shift + 380, 0.25f));
        play.addAction(Actions.scaleTo(0.45f, 0.45f, 0.25f));
    }

    /**
     * Unlike moveToSeatBottom, x steps leftward as 900 - 65 * order - shift, so order 1 with shift
     * 10 snaps to (825, 390) before the fade and the elastic shrink from scale 1 to 0.45.
     */
    public static void dealToSeatBottom(CardActor play, int order, int shift) {
        if (play.equals(selectedCard)) {
            play.isActiveCard = true;
        } else {
            play.dealOrder = 0;
        }

        play.setPosition(900 - cardSpacingY * order - shift, 380 + shift);
        Interpolation interpolation = Interpolation.elasticOut;
        SequenceAction aAction = Actions.sequence(Actions.alpha(0.3f),
                Actions.alpha(1.0f, 0.8f));
        SequenceAction moveAction = Actions.sequence(
                Actions.scaleTo(1f, 1f),
                Actions.scaleTo(0.45f, 0.45f, 0.8f, interpolation));
        play.addAction(Actions.parallel(aAction, moveAction));
    }

    /**
     * Each seat move first teleports the card to a fixed start point, here (1620, 490), so it
     * visibly flies in from that side to the shared area near y 380 to 410.
     */
    public static void moveToSeatRight(CardActor play, int order, int shift) {
        play.setPosition(1620, 490);
        play.addAction(Actions.moveTo(cardSpacingY * order + 870 - shift, shift + 390, 0.25f));
        play.addAction(Actions.scaleTo(0.45f, 0.45f, 0.25f));

    }

    public static void moveToSeatTop(CardActor play, int order, int shift) {
        play.setPosition(1050, 910);
        // The top seat steps leftward like dealToSeatBottom and sits 30 units higher than the
        // bottom and left seats.
        play.addAction(Actions.moveTo(840 - cardSpacingY * (order) - shift, 380 + 30 + shift, 0.25f));
        play.addAction(Actions.scaleTo(0.45f, 0.45f, 0.25f));

    }

    public static void moveToSeatLeft(CardActor play, int order, int shift) {
        play.setPosition(218, 490);
        play.addAction(Actions.moveTo(cardSpacingY * order + 880 - shift, shift + 380, 0.25f));
        play.addAction(Actions.scaleTo(0.45f, 0.45f, 0.25f));
    }

    /**
     * A selected card is deselected through toggleSelection, which queues its own move to y 160
     * next to this one. If the card is locked, it stays selected. Seat 17 uses the solo screen's
     * hand.
     */
    public void moveToSlot(int order) {
        float x = startX + (cardSpacingX * order);
        addAction(Actions.moveTo(x, 160, 0.2f));
        // reset state if card is active
        if (selected) {
            if (GameConfig.seatIndex == 17) {
                toggleSelection(SamSoloScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
            } else {
                toggleSelection(SamScreen.mySeat.cards, SamScreen.scores, SamScreen.roundCount);
            }
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Debug text; some labels differ from the fields, such as isSelected for selected and card
        // for rank.
        return "SamCard [isSelected=" + selected
                + ", isDropped=" + dropped + ", isLock=" + locked + ", destId="
                + destId + ", score=" + score + ", suit=" + suit + ", index="
                + index + ", card=" + rank + ", phomId="
                + phomId + ", sourceId=" + sourceId + ", pos=" + position + "]";
    }

    @Override
    public int hashCode() {
        // Mixes every compared field, including selected, position and locked, so the hash changes
        // whenever the card is toggled, moved to another slot or locked; 1231 and 1237 are the
        // values Boolean.hashCode uses.
        final int prime = 31;
        int result = 1;
        result = prime * result + rank;
        result = prime * result + (int) (destId ^ (destId >>> 32));
        result = prime * result + index;
        result = prime * result + (dropped ? 1231 : 1237);
        result = prime * result + (locked ? 1231 : 1237);
        result = prime * result + (selected ? 1231 : 1237);
        result = prime * result + phomId;
        result = prime * result + position;
        result = prime * result + score;
        result = prime * result + (int) (sourceId ^ (sourceId >>> 32));
        result = prime * result + suit;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Field-by-field equality that ignores images, listeners and stage position; Vector
        // lookups and the selectedCard checks rely on it.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CardActor other = (CardActor) obj;
        if (rank != other.rank)
            return false;
        if (destId != other.destId)
            return false;
        if (index != other.index)
            return false;
        if (dropped != other.dropped)
            return false;
        if (locked != other.locked)
            return false;
        if (selected != other.selected)
            return false;
        if (phomId != other.phomId)
            return false;
        if (position != other.position)
            return false;
        if (score != other.score)
            return false;
        if (sourceId != other.sourceId)
            return false;
        if (suit != other.suit)
            return false;
        return true;
    }
}
