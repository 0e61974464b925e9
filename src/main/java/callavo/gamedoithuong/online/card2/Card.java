/*
 * A scene2d Group that draws one playing card as stacked front, back and mark images centered in
 * its bounds, with a listener attached. Static helpers lay cards out per seat number and card
 * index. moveTo* methods animate position and scale, place* and setSeatPosition jump to a spot at
 * once, and moveToSeat and setSeatPosition map seats 0 to 6 onto these layouts. All helpers share
 * the static spacing and scale fields, and baseX is reset to 870 by every constructor. equals and
 * hashCode compare every primitive state field but none of the images.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class Card extends Group {

	public int score;
	public int suit;
	public int card;
	private int index;
	public long sourceId;
	public long destId;
	private Image frontImage;
	private Image backImage;
	private Image markTop;
	private Image markBottom;
	public boolean isSelected;
	public boolean isDropped;
	public boolean isLock;
	public int phomId;
	public int position;
	public static int cardSpacingX = 80;
	public static float baseX;

	public Card(Image frontImage, Image backImage, int score, int suit, int cardWidth, int cardHeight,
			int index) {
		super();
		isSelected = false;
		isDropped = false;
		isLock = true;
		position = 0;
		setWidth(cardWidth);
		setHeight(cardHeight);
		// Centering the origin makes rotation and scaling pivot on the card's middle rather than
		// its lower-left corner.
		setOrigin(cardWidth / 2, cardHeight / 2);
		this.backImage = backImage;
		this.frontImage = frontImage;
		markTop = Assets.getPatchImage("mark-big");
		markTop.setPosition(getWidth() / 2 - markTop.getWidth() / 2,
				getHeight() / 2 - markTop.getHeight() / 2);
		markBottom = Assets.getPatchImage("mark-big");
		markBottom.setPosition(getWidth() / 2 - markBottom.getWidth() / 2,
				getHeight() / 2 - markBottom.getHeight() / 2);
		this.frontImage.setPosition(getWidth() / 2 - this.frontImage.getWidth() / 2,
				getHeight() / 2 - this.frontImage.getHeight() / 2);
		this.backImage.setPosition(getWidth() / 2 - this.backImage.getWidth() / 2,
				getHeight() / 2 - this.backImage.getHeight() / 2);
		markBottom.setVisible(false);
		markTop.setVisible(false);
		// Hiding the back leaves the front showing by default.
		this.backImage.setVisible(false);

		this.addActor(this.frontImage);
		this.addActor(this.backImage);
		this.addActor(markBottom);
		// This is a static field, so building any card resets the shared row origin for every
		// card, overwriting any earlier change.
		baseX = 870;
		this.suit = suit;
		this.score = score;
		this.index = index;
		// markTop is added after the listener and after the other images, so it draws above the
		// front, the back and markBottom.
		this.addListener(new CardTouchListener(this));
		this.addActor(markTop);
	}

	/**
	 * Only markTop is toggled here; markBottom stays hidden.
	 */
	public void setMarkVisible(boolean visible) {
		if (markTop != null) {
			markTop.setVisible(visible);
		}
	}

	/**
	 * A seat outside 0 to 6 matches no branch, so the card is left untouched.
	 */
	public static void moveToSeat(Card card, int index, int seat) {
		if (seat == 0) {
			moveToLeftRow(card, index);
		} else if (seat == 1) {
			moveToCenter(card, index);
		} else if (seat == 2) {
			moveToTopCenter(card, index);
		} else if (seat == 3) {
			moveToTopRight(card, index);
		} else if (seat == 4) {
			moveToRightUpper(card, index);
		} else if (seat == 5) {
			moveToRightMiddle(card, index);
		} else if (seat == 6) {
			moveToRightCenter(card, index);
		}
	}

	/**
	 * Index 0 tilts +7 degrees and every later index tilts -7. The card snaps to miniScale and
	 * then grows to 0.65 over 0.25 s while moving. For index 2 the target is 870 + 80*2 = 1030,
	 * 70.
	 */
	public static void moveToLeftRow(Card card, int index) {
		System.err.println(index);
		if (index == 0) {
			card.setRotation(7);
		} else {
			card.setRotation(-7);
		}
		card.setScale(miniScale);
		card.addAction(Actions.moveTo(baseX + cardSpacingX * index, 70, 0.25f));
		card.addAction(Actions.scaleTo(0.65f, 0.65f, 0.25f));
	}

	private static float miniScale = 0.14f;
	private static float animDuration = 0.3f;

	/**
	 * The card jumps to y 0 at its row x and then slides up to y 70 over 0.25 s, so it rises into
	 * place. setSeatPosition seat 0 uses the same starting point.
	 */
	public static void moveToBottomRow(Card card, int index) {
		card.addAction(Actions.scaleTo(0.65f, 0.65f, 0.25f));
		card.setPosition(baseX + cardSpacingX * index, 0);
		if (index == 0) {
			card.setRotation(7);
		} else {
			card.setRotation(-7);
		}

		card.addAction(Actions.moveTo(baseX + cardSpacingX * index, 70,
				0.25f));
	}

	public static int stepSmall = 25;
	public static int stepLarge = 50;
	/**
	 * Target scale for the small stacks that moveToCenter, moveToTopCenter and the right-side
	 * moveTo* methods build.
	 */
	private static float stackScale = 0.23928571f;
	private static float halfScale = 0.5f;

	/**
	 * Cards step 25 px to the right per index. Index 3 ends at 25*3 + 238 = 313, 290. Scale grows
	 * from miniScale to stackScale over animDuration.
	 */
	public static void moveToCenter(Card card, int index) {
		card.addAction(Actions.moveTo(stepSmall * index + 238, 290, 0.25f));
		card.setScale(miniScale);
		if (index == 0) {
			card.setRotation(7);
		} else {
			card.setRotation(-7);
		}
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
	}

	/**
	 * Only the scale animates here; position and rotation are set at once, with a 50 px step per
	 * index and a ±6 degree tilt.
	 */
	public static void placeLeftHand(Card card, int index) {
		card.setPosition(stepLarge * index + 97, 215);
		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	public static void moveToTopCenter(Card card, int index) {
		card.setScale(miniScale);
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
		if (index == 0) {
			card.setRotation(7);
		} else {
			card.setRotation(-7);
		}
		card.addAction(Actions.moveTo(stepSmall * index + 260, 460, 0.25f));
	}

	public static void placeTopLeft(Card card, int index) {

		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.setPosition(stepLarge * index + 77, 525);

		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	public static void moveToTopRight(Card card, int index) {
		card.setScale(miniScale);
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
		card.addAction(Actions.moveTo(stepSmall * index + 480, 610, 0.25f));
		if (index == 0) {
			card.setRotation(7);
		} else {
			card.setRotation(-7);
		}
	}

	public static void placeTop(Card card, int index) {

		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.setPosition(stepLarge * index + 308, 742);
		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	/**
	 * Right-side stacks subtract the index, so cards fan leftward: index 2 goes to 1240 - 50 =
	 * 1190. Their tilt is mirrored, with index 0 at -7 and later cards at +7.
	 */
	public static void moveToRightUpper(Card card, int index) {
		card.setScale(miniScale);
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
		card.addAction(Actions.moveTo(1240 - stepSmall * index, 610, 0.25f));
		if (index == 0) {
			card.setRotation(-7);
		} else {
			card.setRotation(7);
		}
	}

	public static void placeRightTop(Card card, int index) {
		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.setPosition(stepLarge * index + 1348, 740);
		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	public static void moveToRightMiddle(Card card, int index) {
		card.setScale(miniScale);
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
		card.addAction(Actions.moveTo(1430 - stepSmall * index, 460, 0.25f));
		if (index == 0) {
			card.setRotation(-7);
		} else {
			card.setRotation(7);
		}
	}

	public static void placeRightMiddle(Card card, int index) {
		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.setPosition(stepLarge * index + 1579, 525);
		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	public static void moveToRightCenter(Card card, int index) {
		card.setScale(miniScale);
		card.addAction(Actions.scaleTo(stackScale, stackScale, animDuration));
		card.addAction(Actions.moveTo(1460 - stepSmall * index, 290, 0.25f));
		if (index == 0) {
			card.setRotation(-7);
		} else {
			card.setRotation(7);
		}
	}

	public static void placeRightBottom(Card card, int index) {
		if (index == 0) {
			card.setRotation(6);
		} else {
			card.setRotation(-6);
		}
		card.setPosition(stepLarge * index + 1549, 218);
		card.addAction(Actions.scaleTo(halfScale, halfScale, animDuration));
	}

	/**
	 * Rotation is left unchanged. Cards sit 135 px apart, so index 1 lands at 729, 396, and scale
	 * reaches 0.56 over 0.2 s.
	 */
	public static void moveToMiddleRow(Card card, int index) {
		card.addAction(Actions.scaleTo(0.56f, 0.56f, 0.2f));
		card.addAction(Actions.moveTo((135 * index) + 594, 396, 0.25f));
	}

	@Override
	public String toString() {
		return "TienlenCard [isSelected=" + isSelected + ", isDropped="
				+ isDropped + ", isLock=" + isLock + ", destId=" + destId
				+ ", score=" + score + ", suit=" + suit + ", index=" + index
				+ ", card=" + card + ", phomId=" + phomId + ", sourceId="
				+ sourceId + ", pos=" + position + "]";
	}

	/**
	 * Booleans contribute 1231 or 1237 as Boolean.hashCode does, and longs fold their high half
	 * into the low half. The hash covers mutable fields such as isSelected and position, so a Card
	 * used as a key in a hash-based collection must be removed before those fields change and
	 * re-added afterwards.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + card;
		result = prime * result + (int) (destId ^ (destId >>> 32));
		result = prime * result + index;
		result = prime * result + (isDropped ? 1231 : 1237);
		result = prime * result + (isLock ? 1231 : 1237);
		result = prime * result + (isSelected ? 1231 : 1237);
		result = prime * result + phomId;
		result = prime * result + position;
		result = prime * result + score;
		result = prime * result + (int) (sourceId ^ (sourceId >>> 32));
		result = prime * result + suit;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance never equals a plain Card, even when
		// every field matches.
		if (getClass() != obj.getClass())
			return false;
		Card other = (Card) obj;
		if (card != other.card)
			return false;
		if (destId != other.destId)
			return false;
		if (index != other.index)
			return false;
		if (isDropped != other.isDropped)
			return false;
		if (isLock != other.isLock)
			return false;
		if (isSelected != other.isSelected)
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


	/**
	 * Instant counterpart of the seat layouts. Seats 1 to 4 step right from fixed bases, while
	 * seats 5 and 6 step left from 1550. For cardIndex 2 at seat 5 that gives 1550 - 50 = 1500,
	 * 500. Other seat values do nothing.
	 */
	public static void setSeatPosition(Card card, int cardIndex, int seat) {
		if (seat == 0) {
			card.setPosition(Card.baseX + Card.cardSpacingX * cardIndex, 0);
		} else if (seat == 1) {
			card.setPosition(stepSmall * cardIndex + 185, 250);
		} else if (seat == 2) {
			card.setPosition(stepSmall * cardIndex + 185, 500);
		} else if (seat == 3) {
			card.setPosition(stepSmall * cardIndex + 390, 710);
		} else if (seat == 4) {
			card.setPosition(stepSmall * cardIndex + 1295, 710);
		} else if (seat == 5) {
			card.setPosition(1550 - stepSmall * cardIndex, 500);
		} else if (seat == 6) {
			card.setPosition(1550 - stepSmall * cardIndex, 250);
		}
	}
}
