/*
 * Represents one playing card on the table as a scene2d Group holding a face image and three
 * hidden overlays (glow, mark and a bobbing badge) that the highlight methods animate. Instance
 * methods raise, lower and slide the card through queued actions, with the local hand laid out at
 * x = slotOriginX + slotSpacing * i and y = 30 (70 when raised). Static helpers place cards for
 * the other seats, stepping by overlapStep from a fixed anchor per seat. The tap, touch and drag
 * listeners in this package read and write the public state fields and the shared selected2, so
 * those fields are the contract between them.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Vector;

import callavo.gamedoithuong.online.Assets;

public class CardActor extends Group {

	private int suit;
	private int score;
	private TextureAtlas.AtlasRegion region;
	/**
	 * Raised state; toggleSelect flips it only while locked is false, and arrangeAt clears it
	 * through toggleSelect.
	 */
	public boolean selected = false;
	public boolean dropped = false;
	/**
	 * Starts true, so toggleSelect and CardDragListener.drag ignore input on this card until
	 * something clears it.
	 */
	public boolean locked = true;
	public int state = 0; // 0 init, 1 select, 2 drag
	public boolean fixed = false;
	public int position = 0;
	/**
	 * Touch point in the card's local coordinates, recorded by CardTouchListener.touchDown; drag
	 * subtracts it so the grabbed spot stays under the pointer.
	 */
	float dragOffsetX;
	float dragOffsetY;
	// position of the card when a drag started
	float originX;
	float originY;
	/**
	 * The card last pressed through CardTouchListener; it is the card reinserted into the hand
	 * vector on reorder and the one moveToBottomPile compares against.
	 */
	public static CardActor selected2;
	/**
	 * Card id given by the creator (1 to 52 from CardDeck, 0 for backs); tap handling compares it
	 * with PhomScreen.selectedCardId.
	 */
	int index;
	public InputListener dragListener;
	private Image faceImage;
	private Image glowImage;
	private Image markImage;
	private Image waitImage;
	/**
	 * Scale given to cards laid out in the local hand by moveToSlot, slideToSlot and
	 * dealWithBounce.
	 */
	private static float selectedScale = 0.7f;
	public int handSlot;
	public long dstUid;

	public CardActor() {
	}

	/**
	 * Needs Assets.instance.skin loaded, since the overlays are looked up from it; each child is
	 * centred on the w by h bounds except the wait badge, which sits at a fixed offset of -160,
	 * +180.
	 */
	public CardActor(Image faceImage, int w, int h, int idx) {
		setWidth(w);
		setHeight(h);
		glowImage = new Image(Assets.instance.skin.getDrawable("mini/above-card"));
		glowImage.setPosition(getWidth() / 2 - glowImage.getWidth() / 2, getHeight() / 2 - glowImage.getHeight() / 2);
		this.faceImage = faceImage;
		this.faceImage.setPosition(getWidth() / 2 - this.faceImage.getWidth() / 2,
				getHeight() / 2 - this.faceImage.getHeight() / 2);
		addActor(this.faceImage);
		index = idx;
		// The default listener handles plain taps; bindDragListeners swaps it for the touch and
		// drag pair.
		dragListener = new CardTapListener(this ,idx);
		addListener(dragListener);
		markImage = new Image(Assets.instance.skin.getDrawable("mini/mark-big"));
		markImage.setPosition(getWidth() / 2 - markImage.getWidth() / 2, getHeight() / 2 - markImage.getHeight() / 2);

		waitImage = new Image(Assets.instance.skin.getDrawable("db-phom-an"));
		waitImage.setPosition(getWidth() / 2 - 160, getHeight() / 2 + 180);
		waitImage.setVisible(false);
		glowImage.setVisible(false);
		markImage.setVisible(false);
		addActor(waitImage);
		addActor(markImage);
		// Added last, so the glow draws above the face and the other overlays.
		addActor(glowImage);

	}

	/**
	 * Starts or stops the win highlight: the badge bobs between its start y + 30 and start y - 30
	 * every half second while the glow's alpha pulses between 0.3 and 1.
	 */
	public void setHighlight(boolean isWin) {
		if (isWin) {
			if (glowImage != null) {
				waitImage.setVisible(true);
				waitImage.setScale(2.7f);
				waitImage.setPosition(getWidth() / 2 - 160,
						getHeight() / 2 + 180);
				waitImage.addAction(Actions.alpha(1, 0.2f));
				waitImage.addAction(Actions.forever(Actions.sequence(
						Actions.moveTo(waitImage.getX(), waitImage.getY() + 30, 0.5f),
						Actions.moveTo(waitImage.getX(), waitImage.getY() - 30, 0.5f))));

				glowImage.addAction(Actions.alpha(1, 0.2f));
				glowImage.addAction(
						Actions.forever(Actions.sequence(Actions.alpha(0.3f, 0.5f), Actions.alpha(1f, 0.5f))));
			}
		} else {
			// Clearing actions stops both loops; the badge keeps whatever alpha and position it
			// had reached.
			waitImage.setVisible(false);
			waitImage.clearActions();
			glowImage.clearActions();
		}
	}

	public void setBlink(boolean isWin) {
		if (isWin) {
			if (glowImage != null) {
				// Ten fades of 0.4 s each, about 4 s in total, after which the repeat is removed
				// from the glow.
				RepeatAction repeatAction = Actions
						.repeat(10, Actions.sequence(Actions.alpha(1, 0.2f), Actions.alpha(0.5f, 0.2f)));

				glowImage.addAction(Actions.sequence(repeatAction, Actions.removeAction(repeatAction)));
				glowImage.setVisible(true);
			}
		} else {
			glowImage.clearActions();
			// Alpha 0 hides the glow while leaving it visible, so a later alpha action can fade it
			// back in.
			glowImage.getColor().a = 0;
		}
	}

	public void showGlow(boolean isWin) {
		setColor(new Color(0xffffff));
		if (isWin && glowImage != null) {
			glowImage.addAction(Actions.alpha(1, 0.2f));
			glowImage.setVisible(true);
		} else if (glowImage != null) {
			glowImage.clearActions();
			glowImage.getColor().a = 0;
		}
	}

	public void showMark(boolean isWin) {
		setColor(new Color(0xffffff));
		if (isWin && markImage != null) {
			markImage.addAction(Actions.alpha(1, 0.2f));
			markImage.setVisible(true);
		} else if (markImage != null) {
			markImage.clearActions();
			markImage.getColor().a = 0;
		}
	}

	/**
	 * Lowers the card back to the hand row at y = 30 without checking locked, unlike toggleSelect.
	 */
	public void deselect() {
		if (selected)
			addAction(Actions.moveTo(getX(), 30, 0.1f));
		selected = false;
	}

	public void toggleSelect() {
		if (!locked) {
			selected = !selected;
			if (selected) {
				// A raised card sits 40 px above the resting row (70 against 30).
				MoveToAction moveToAction = Actions.moveTo(this.getX(), 70, 0.1f);
				addAction(Actions.sequence(moveToAction, Actions.removeAction(moveToAction)));

			} else {
				MoveToAction moveToAction = Actions.moveTo(this.getX(), 30, 0.1f);
				addAction(Actions.sequence(moveToAction, Actions.removeAction(moveToAction)));
			}
		}

	}

	/**
	 * Seat 0 is the local hand: i = 3 gives x = 350 + 121 * 3 = 713 at scale 0.7; seats 1 to 3
	 * step by overlapStep from fixed anchors and keep their scale; other seat values queue
	 * nothing.
	 */
	public void moveToSlot(int i, int seat) {
		if (seat == 0) {
			addAction(Actions.moveTo(slotOriginX + slotSpacing * i, 30, .25f));
			addAction(Actions.scaleTo(selectedScale, selectedScale, .25f));
		} else if (seat == 1) {
			addAction(Actions.moveTo(overlapStep * i + 1565, 630, .3f));
		} else if (seat == 2) {
			addAction(Actions.moveTo(overlapStep * i + 750, 910, 0.3f));
		} else if (seat == 3) {
			addAction(Actions.moveTo(overlapStep * i + 215, 360, .3f));
		}
	}

	/**
	 * Replaces the tap listener on the given card with a touch and drag pair that store drag
	 * offsets in this actor as owner; the touch listener also handles plain taps.
	 */
	public void bindDragListeners(final Stage stage, final Vector<CardActor> mHandCards, CardActor selected) {
		selected.removeListener(dragListener);
		selected.addListener(new CardTouchListener(this, selected, mHandCards, stage));
		selected.addListener(new CardDragListener(this, selected, mHandCards));
	}

	/**
	 * Makes each card's position equal its index in the vector, slides it to that slot, brings
	 * cards forward in order so later ones draw over earlier ones, and re-enables the touch the
	 * drag listeners turned off.
	 */
	public void reorderHand(final Stage stage, final Vector<CardActor> mHandCards) {
		for (int i = 0; i < mHandCards.size(); i++) {
			mHandCards.get(i).position = i;
			mHandCards.get(i).arrangeAt(i);

			mHandCards.get(i).toFront();
			mHandCards.get(i).setTouchable(Touchable.enabled);

		}

	}

	/**
	 * Only seats 1 to 3 move the card; any other value leaves its position unchanged.
	 */
	public void placeForSeat(ResultPanel currentSeat) {

		if (currentSeat.seatPosition == 1) {
			setPosition(1620, 490);

		} else if (currentSeat.seatPosition == 2) {
			setPosition(1050, 910);
		} else if (currentSeat.seatPosition == 3) {
			setPosition(218, 490);
		}
	}

	public int getIndex() {
		return index;
	}

	/**
	 * A raised card is lowered through toggleSelect, which only acts while the card is not locked.
	 */
	public void arrangeAt(int i) {
		addAction(Actions.moveTo(slotOriginX + slotSpacing * i, 30, 0.2f));
		if (selected)
			toggleSelect();

	}

	public void moveToOffset(float x, float y, int i) {
		addAction(Actions.moveTo(overlapStep * i + x, y, 0.2f));
	}
	
	/**
	 * Lays cards out leftward: i = 2 from x = 1000 gives 1000 - 130 = 870.
	 */
	public void moveToOffsetReversed(float x, float y, int i) {
		addAction(Actions.moveTo(x - overlapStep * i , y, 0.2f));
	}

	public static float slotOriginX = 350;
	public static int overlapStep = 65;
	public static int slotSpacing = 121;
	private static float dropScale = 0.42f;

	/**
	 * Snaps the card to hand slot i, then in parallel fades it from 0.3 to 1 over 0.8 s and
	 * shrinks it from scale 2 to 0.7 in 0.25 s with an elastic overshoot.
	 */
	public static void dealWithBounce(CardActor card, int i) {
		card.setPosition(slotOriginX + slotSpacing * i, 30);
		Interpolation.ElasticOut elasticOut = Interpolation.elasticOut;
		card.addAction(Actions.parallel(Actions.sequence(Actions.alpha(0.3f), Actions.alpha(1f, 0.8f)),
				Actions.sequence(Actions.scaleTo(2, 2), Actions.scaleTo(selectedScale, selectedScale, 0.25f, elasticOut))

		));
	}

	public static void slideToSlot(CardActor card, int i) {
		card.addAction(Actions.moveTo(slotOriginX + slotSpacing * i, 30, 0.25f));
		card.addAction(Actions.scaleTo(selectedScale, selectedScale, .25f));
	}

	/**
	 * With more than one card in the batch the card is removed from its parent once it arrives; a
	 * lone card stays on the stage at the pile.
	 */
	public static void sendRightPile(CardActor card, int i, int size) {
		if (size > 1)
			card.addAction(
					Actions.sequence(Actions.moveTo(1550, overlapStep * i + 510, 0.25f), Actions.removeActor()));

		else
			card.addAction(Actions.moveTo(1550, overlapStep * i + 510, 0.25f));
	}

	/**
	 * Same rule as sendRightPile, aimed at the top pile.
	 */
	public static void sendTopPile(CardActor card, int i, int size) {
		if (size > 1)
			card.addAction(Actions.sequence(Actions.moveTo(overlapStep * i + 1100, 910, 0.25f), Actions.removeActor()));
		else
			card.addAction(Actions.moveTo(overlapStep * i + 1100, 910, 0.25f));
	}

	public static void moveToTopPile(CardActor card, int i) {
		card.addAction(Actions.moveTo(overlapStep * i + 930, 810, 0.25f));
	}

	public static void sendLeftPile(CardActor card, int i, int size) {
		if (size > 1)
			card.addAction(Actions.sequence(Actions.moveTo(280, overlapStep * i + 510, 0.2f), Actions.removeActor()));
		else
			card.addAction(Actions.moveTo(280, overlapStep * i + 510, 0.2f));
	}

	/**
	 * Matches selected2 through the field-based equals; a match is marked fixed so
	 * CardTouchListener.touchUp skips its reorder, other cards drop back to state 0, and all
	 * shrink to dropScale 0.42.
	 */
	public static void moveToBottomPile(CardActor card, int i) {
		if (card.equals(selected2)) {
			card.fixed = true;
		} else {
			card.state = 0;
		}
		card.addAction(Actions.moveTo(overlapStep * i + 780, 270, .2f));
		card.addAction(Actions.scaleTo(dropScale, dropScale, .3f));
	}

	public static void dealRight(CardActor card, int i) {
		card.setPosition(1550, 510);
		card.addAction(Actions.moveTo(overlapStep * i + 1300, 507, 0.2f));
	}

	public static void dealTop(CardActor card, int i) {
		card.setPosition(1100, 910);
		card.addAction(Actions.moveTo(overlapStep * i + 810, 700, 0.2f));
	}

	public static void dealLeft(CardActor card, int i) {
		card.setPosition(280, 510);
		card.addAction(Actions.moveTo(overlapStep * i + 320, 507, 0.2f));
	}

	public static void moveToBottomStack(CardActor card, int i) {
		card.addAction(Actions.moveTo(overlapStep * i + 780, 270, 0.2f));
	}

	public static void moveToRightRow(CardActor card, int i) {
		card.addAction(Actions.moveTo(overlapStep * i + 1300, 487, 0.2f));
	}

	public static void moveToTopRow(CardActor card, int i) {
		card.addAction(Actions.moveTo(overlapStep * i + 780, 700, 0.2f));
	}

	public static void moveToLeftRow(CardActor card, int i) {
		card.addAction(Actions.moveTo(overlapStep * i + 270, 487, 0.2f));
	}

	/**
	 * Clears pending actions first so earlier queued moves don't compete with this one; r steps 65
	 * px across and c 52 px up, so r = 2, c = 1 lands at (1290, 312).
	 */
	public static void moveToBottomRow(CardActor card, int r, int c) {
		card.clearActions();
		card.addAction(Actions.moveTo(overlapStep * r + 1160, c * 52 + 260, 0.2f));
		card.toFront();
	}

	public static void arrangeRightRow(CardActor card, int r, int c) {
		card.addAction(Actions.moveTo(overlapStep * r + 1510, c * 52 + 660, 0.2f));
	}

	public static void arrangeTopRow(CardActor card, int r, int c) {
		card.addAction(Actions.moveTo(overlapStep * r + 360, c * 52 + 695, 0.2f));
	}

	public static void arrangeLeftRow(CardActor card, int r, int c) {
		card.addAction(Actions.moveTo(overlapStep * r + 360, c * 52 + 260, 0.2f));
	}

	/**
	 * Seat 0 ignores size and slides into the hand; seats 1 to 3 go to their piles; any other seat
	 * queues nothing.
	 */
	public static void dispatchMove(CardActor card, int i, int seat, int size) {

		if (seat == 0) {
			slideToSlot(card, i);
		} else if (seat == 1) {
			sendRightPile(card, i, size);

		} else if (seat == 2) {
			sendTopPile(card, i, size);

		} else if (seat == 3) {
			sendLeftPile(card, i, size);
		}
	}

	@Override
	public String toString() {
		return "Card [isSelected=" + selected + ", isDropped=" + dropped + ", isLock=" + locked + ", score=" + score
				+ ", suit=" + suit + ", index=" + index + ", aregion=" + region + ", pos=" + position + "]";
	}

	/**
	 * Hash and equality cover region, index, score, suit and the mutable selected, dropped, locked
	 * and position, so both change as the card is played.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((region == null) ? 0 : region.hashCode());
		result = prime * result + index;
		result = prime * result + (dropped ? 1231 : 1237);
		result = prime * result + (locked ? 1231 : 1237);
		result = prime * result + (selected ? 1231 : 1237);
		result = prime * result + position;
		result = prime * result + score;
		result = prime * result + suit;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CardActor other = (CardActor) obj;
		if (region == null) {
			if (other.region != null)
				return false;
		} else if (!region.equals(other.region))
			return false;
		if (index != other.index)
			return false;
		if (dropped != other.dropped)
			return false;
		if (locked != other.locked)
			return false;
		if (selected != other.selected)
			return false;
		if (position != other.position)
			return false;
		if (score != other.score)
			return false;
		if (suit != other.suit)
			return false;
		return true;
	}
}
