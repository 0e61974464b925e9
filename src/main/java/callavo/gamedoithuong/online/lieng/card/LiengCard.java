/*
 * A card actor that stacks two centred images, with only the one stored in back visible at first,
 * and a hidden mark image on top; a touch toggles a raised offset. Static helpers place or animate
 * a card to a seat: slot 0 is the local hand at handScale, stepped by cardSpacingX, and slots 1 to
 * 5 are other seats at seatScale, stepped by cardSpacingY. The static offset, spacing and scale
 * fields are shared by every card.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

/**
 * 
 * Actor defining an image of a card.
 *
 */
public class LiengCard extends Group {

	/**
	 * Each constructor call sets this back to 150, and only slot 0 of placeAtSeat reads it.
	 */
	public static float xOffset;
	private static String tag = "LiengCard";
	public static int cardSpacingX = 90;
	public static int cardSpacingY = 52;
	public static float handScale = 0.6448598F;
	public static float seatScale = 0.5233645F;
	public boolean raised = false;
	public boolean disabled = false;
	/**
	 * While this is true, toggleRaised returns at once; new cards start fixed, so touches do
	 * nothing until it is cleared.
	 */
	public boolean fixed = true;
	public int slot = 0;
	
	Image front;
	Image back;
	private Image markImage;
	private int cardValue;
	
	public LiengCard(Image back, Image front, int cardWidth, int cardHeight, int cardValue) {
		
		
		setWidth(cardWidth);
		setHeight(cardHeight);
		// With the origin at the centre, scaling and rotation pivot on the middle of the card.
		setOrigin(cardWidth/2, cardHeight/2);
		
		this.front = front;
		this.back = back;
		
		markImage = new Image(Assets.instance.skin, "mini/mark-big");
		markImage.setPosition(getWidth() / 2 - markImage.getWidth() / 2, getHeight() / 2 - markImage.getHeight() / 2);
		
		this.back.setPosition(getWidth() / 2 - this.back.getWidth() / 2, getHeight() / 2 - this.back.getHeight() / 2);
		this.front.setPosition(getWidth() / 2 - this.front.getWidth() / 2, getHeight() / 2 - this.front.getHeight() / 2);
		
		this.front.setVisible(false);
		
		addActor(this.back);
		addActor(this.front);
		
		xOffset = 150;
		
		this.cardValue = cardValue;
		addListener(new CardTouchListener(this));
		

		
		
		addActor(markImage);
		markImage.setVisible(false);

	}
	public void setMarked(boolean value) {
		if (markImage != null)
		{
			markImage.setVisible(value);
			if (value) {
				// Alpha is set to 0 before the action so the mark fades in over one second instead
				// of appearing at full opacity.
				markImage.getColor().a = 0;
				markImage.addAction(Actions.alpha(1, 1));
			}
		}
	}
	public void toggleRaised() {
		if (fixed)
		return;
		
		raised = !raised;
		
		// Rotation is cleared first. The move is relative, 60 up when raised and 60 down when
		// lowered, so the card returns to its place only if nothing else moved it in between.
		setRotation(0);
		
		if (raised)
			addAction(Actions.moveBy(0, 60, 0.2f));
		else 
			addAction(Actions.moveBy(0, -60, 0.2f));
			
		
	}
	
	/**
	 * The slot picks the seat, and seatIndex is passed on as the card's position within that seat.
	 * Slot values outside 0 to 5 do nothing.
	 */
	public static void dealToSeat(LiengCard card, int seatIndex, int slot) {
		if (slot==0) {
			slideToHand(card,seatIndex );
		}
		else if (slot==1) {
			moveToRightSeatLow(card, seatIndex);
		}
		else if (slot==2) {
			moveToRightSeatHigh(card, seatIndex);
		}
		else if (slot==3) {
			moveToTopSeat(card, seatIndex);
		}
		else if (slot==4) {
			moveToLeftSeatHigh(card, seatIndex);
		}
		else if (slot==5) {
			moveToLeftSeatLow(card, seatIndex);
		}
	}

	public static void placeAtSeat(LiengCard card, int seatIndex, int slot) {
		if (slot==0) {
			// Example: with xOffset 150 and cardSpacingX 90, seatIndex 2 lands at x 330, y 10.
			card.setPosition(xOffset + cardSpacingX * seatIndex,10 );

		}
		else if (slot==1) {
			card.setPosition(1430 + cardSpacingY*seatIndex, 315);

		}
		else if (slot==2) {
			card.setPosition(1430 + cardSpacingY*seatIndex, 605);

		}
		else if (slot==3) {
			card.setPosition(1030 + cardSpacingY*seatIndex, 850);

		}
		else if (slot==4) {
			card.setPosition(200 + cardSpacingY*seatIndex, 605);
		}
		else if (slot==5) {
			card.setPosition(200 + cardSpacingY*seatIndex, 315);
		}

	}

	public static void dealToHand(LiengCard card, int cardIndex) {
		// The final position is set at once, so the moveTo that follows has no distance to cover
		// and only the scale animates.
		card.setPosition(870 + cardSpacingX * cardIndex, 100);
		card.addAction(Actions.scaleTo(handScale, handScale, 0.2f));
		card.addAction(Actions.moveTo(870 + cardSpacingX * cardIndex, 100, 0.25f));

	}

	public static void slideToHand(LiengCard card, int cardIndex) {
		card.addAction(Actions.scaleTo(handScale, handScale, 0.2f));
		// Scale takes 0.2 s and movement 0.25 s, and they run in parallel as separate actions.
		// Example: cardIndex 1 ends at x 960, y 100.
		card.addAction(Actions.moveTo(870 + cardSpacingX * cardIndex, 100, 0.25f));	
	}
	
	public static void moveToRightSeatLow(LiengCard card, int cardIndex ) {

		card.addAction(Actions.moveTo(1360+ cardSpacingY * cardIndex, 282, 0.25f));
		card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2f));	
	}
	
	public static void moveToRightSeatHigh(LiengCard card, int cardIndex ) {

		card.addAction(Actions.moveTo(1205+ cardSpacingY * cardIndex, 525, 0.25f));
		card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2f));	
	}
	
	public static void moveToTopSeat(LiengCard card, int cardIndex ) {

		// The top seat lays cards from right to left: cardIndex 1 goes to x 883 and index 2 to x
		// 831.
		card.addAction(Actions.moveTo(935 - cardSpacingY * cardIndex, 570, 0.25f));
		card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2f));	
	}
	
	
	
	public static void moveToLeftSeatHigh(LiengCard card, int cardIndex ) {

		card.addAction(Actions.moveTo(390+ cardSpacingY * cardIndex, 525, 0.25f));
		card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2f));	
	}
	
	public static void moveToLeftSeatLow(LiengCard card, int cardIndex ) {

		card.addAction(Actions.moveTo(225+ cardSpacingY * cardIndex, 282, 0.25f));
		card.addAction(Actions.scaleTo(seatScale, seatScale, 0.2f));	
	}
}
