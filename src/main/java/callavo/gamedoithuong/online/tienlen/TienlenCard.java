/*
 * A card actor that layers face, back and mark images and carries the selection, lock and drag
 * state the listeners use. applyPlay toggles a tapped card, auto-selects matching cards, and
 * raises selected cards to y 130 from the hand line at y 100. Static helpers animate cards to
 * fixed stage positions. layoutHand re-slots a hand after CardTouchListener reorders it. equals
 * and hashCode compare field values rather than identity.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.game.table.TableScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

import java.util.Vector;

public class TienlenCard extends Group {
	private static String TAG = "TienlenCard";

	public boolean isSelected = false;
	public boolean isDropped = false;
	/**
	 * Cards start locked: applyPlay and toggleSelected return at once, and CardDragListener does
	 * not move the card, until isLock is cleared.
	 */
	public boolean isLock = true;
	public int dragState = 0; //0 không bị kéo, 2 đang kéo
	/**
	 * Shared by every card: CardTouchListener.touchDown sets it, and the bottom-seat helpers
	 * compare against it.
	 */
	public static TienlenCard selectedCard;
	public long destId;
	public int score; //điểm
	public int suit; //hoa
	/**
	 * The deck number CardDeck passes in (1..52, or 0 for back cards). GameUtils.getRankValue
	 * turns it into the rank used in selection.
	 */
	private int index;
	public int card;
	public int phomId;
	public long sourceId;

	/**
	 * When true, CardTouchListener skips reordering this card on release.
	 */
	public boolean isCurrent = false;

	public int pos = 0;

	Image faceImage;
	Image backImage;

	private Image markImage;

	public InputListener clickListener;

	/**
	 * Written by CardTouchListener.touchDown: the grab point in card space and the card's position
	 * when pressed.
	 */
	float dragOffsetX, dragOffsetY;
	float dragStartX, dragStartY;

	public static float baseX = 305;
	public static int cardSpacing = 114; // khoảng cách giữa các lá (x)
	public static int cardStep = 65;

	public TienlenCard(Image faceImage, Image backImage, int score, int suite,int width, int height, int i ) {

		this.setWidth(width);
		this.setHeight(height);
		this.setOrigin(width/2, height/2);
		this.backImage = backImage;
		this.faceImage = faceImage;
		this.markImage = new Image(Assets.instance.skin,"mini/mark-big");
		this.markImage.setPosition(this.getWidth() / 2f - this.markImage.getWidth()/2, this.getHeight() /2f - this.markImage.getHeight()/2);
		this.faceImage.setPosition(this.getWidth() /2f - this.faceImage.getWidth()/2, this.getHeight() / 2f - this.faceImage.getHeight()/2);

		this.backImage.setPosition(this.getWidth() / 2f - this.backImage.getWidth()/2, this.getHeight() /  2f - this.backImage.getHeight()/2);
		this.backImage.setVisible(false);

		this.markImage.setVisible(false);
		this.addActor(this.faceImage);
		this.addActor(this.backImage);

		this.suit = suite;
		this.score = score;
		this.index = i;

		// click listener
		clickListener = new CardClickListener(this);
		this.addListener(clickListener);
		// The mark is added last so it draws above both face and back.
		this.addActor(markImage);
	}

	public void setMarkVisible(boolean visible)
	{
		// The mark changes only while the back image is hidden.
		if(!this.backImage.isVisible())
		if(this.markImage != null)
		{
			this.markImage.getColor().a = 0.7f;
			this.markImage.setVisible(visible);
		}
	}
	/**
	 * Hides the face and removes it from the group, hides the mark, and fades the back in from
	 * alpha 0 over 0.5 s; no method here adds the face back.
	 */
	public void reveal() {
		this.faceImage.setVisible(false);

		this.addAction(Actions.removeActor(faceImage));
		if(this.markImage != null)
		{
			this.markImage.getColor().a = 0.7f;
			this.markImage.setVisible(false);
		}
		if(!this.backImage.isVisible())
		{
			backImage.getColor().a = 0f;
			backImage.setVisible(true);
		}
		backImage.addAction(Actions.alpha(1f, 0.5f));
	}

	public void applyPlay(Vector<TienlenCard> hand, int[] lastCards, int lastCount) {
		if (this.isLock) return;

		// toggle chọn
		this.isSelected = !this.isSelected;
		this.setRotation(0);
		int currentCardValue = GameUtils.getRankValue(index);
		int nextValue = -1;
		int preValue = -1;
		if (this.isSelected) {
			boolean hasFirstSelected = false;
			boolean bequan = false;
			boolean chonQuan = false;
			// For any count other than 1, the first other selected card decides the mode. An equal
			// rank picks same-rank cards, a card one rank below starts a run upward, and one rank
			// above starts a run downward.
			if (lastCount != 1) {
				// tìm lá đã chọn đầu tiên để xác định kiểu chọn
				for (TienlenCard card : hand) {
					if (!card.isSelected || card == this)
						continue;
					hasFirstSelected = true;
					int cardvalue = GameUtils.getRankValue(card.index);
					if (cardvalue == currentCardValue)
					{
						bequan = true;
						break;
					}
					if (cardvalue + 1 == currentCardValue)
					{
						nextValue = currentCardValue;
						chonQuan = true;
						break;
					}
					if ((cardvalue - 1) == currentCardValue)
					{
						preValue = currentCardValue;
						chonQuan = true;
						break;
					}
				}
				// Without a selected neighbour in a run, the tap takes this card's rank.
				if (!chonQuan) {
					hasFirstSelected = true;
					bequan = true;
				}
			}
			else
			{
				// With a count of 1, only a first entry of rank 12 in lastCards turns on same-rank
				// selection; otherwise nothing more is selected.
				int cardvalue = GameUtils.getRankValue(lastCards[0]);
				hasFirstSelected = true;
				if (cardvalue == 12)
				{
					bequan = true;
				}
			}

			if (hasFirstSelected) {
				if (bequan)
				{
					// chọn thêm các lá cùng giá trị
					int selectedCount = 1;
					for (TienlenCard card : hand) {
						int cardvalue = GameUtils.getRankValue(card.index);
						if (cardvalue == currentCardValue && card.index != this.index) {
							if (lastCount > 0 && lastCount > selectedCount) {
								selectedCount++;
								card.toggleSelected();
							} else if (lastCount == 0) {
								card.toggleSelected();
							}
						}
					}
				}
				else if (chonQuan)
				{
					if (nextValue != -1)
					{
						Gdx.app.log(TAG,"------------------- chay vao chon quan 1------------------" + lastCount);
						// ii counts this card and its selected neighbour. Example: lastCount 4,
						// this rank 7 after a selected 6: the pass selects 8 (ii 3) then 9 (ii 4,
						// stop). It is a single pass in hand order, so a higher card is found only
						// if it comes later in the hand.
						int ii = 2;
						for (TienlenCard card : hand) {
							int cardvalue = GameUtils.getRankValue(card.index);
							// Ranks of 12 and above, and ranks of 0 or less, never join the run.
							if (cardvalue > 0 && cardvalue == nextValue + 1 && cardvalue < 12)
							{
								if (lastCount > 0 && ii < lastCount) {
									card.toggleSelected();
									ii++;
									if (ii == lastCount) break;
									nextValue = cardvalue;
								}
								else if (lastCount == 0) {
									card.toggleSelected();
									nextValue = cardvalue;
								}
							}
						}
					}
					else if (preValue != -1)
					{
						int ii = 2;
						for (TienlenCard card : hand) {
							int cardvalue = GameUtils.getRankValue(card.index);
							if (cardvalue < 12 && cardvalue == preValue - 1)
							{
								if (lastCount > 0 && lastCount > ii) {
									card.toggleSelected();
									ii++;
									preValue = cardvalue;
								}
								else if (lastCount == 0) {
									card.toggleSelected();
								}
							}
						}
					}
				}
			}
		}
		MoveToAction action;
		if(isSelected)
			action =Actions.moveTo(this.getX(), 130, 0.1f);
		else
			action =Actions.moveTo(this.getX(), 100, 0.1f);
		this.addAction(Actions.sequence(action, Actions.removeAction(action)));
	}

	public void toggleSelected() {

		if (isLock) return;

		// Only ever selects; a card that is already selected is left alone, so auto-selection
		// never deselects one the player chose.
		if(!isSelected)
		{
			isSelected = !isSelected;
			this.setRotation(0);
			MoveToAction action;
			if(isSelected)
				action =Actions.moveTo(this.getX(), 130, 0.1f);
			else
				action =Actions.moveTo(this.getX(), 100, 0.1f);
			this.addAction(Actions.sequence(action, Actions.removeAction(action)));
		}
	}

	public void bindDrag(Stage stage, Vector<TienlenCard> hand, TienlenCard actor) {
		// The click listener comes off because CardTouchListener.touchUp already calls applyPlay
		// on a tap, and keeping both would toggle the card twice.
		actor.removeListener(clickListener);
		actor.addListener(new CardTouchListener(this, actor, hand, stage));
		actor.addListener(new CardDragListener(this, actor, hand));
	}

	public void layoutHand(Stage stage, Vector<TienlenCard> hand) {
		for (int i = 0; i < hand.size(); i++) {
			hand.get(i).pos = i;
			hand.get(i).moveToHandSlot(i);
			// Bringing each card to the front in order draws later cards over earlier ones. Touch
			// is re-enabled here after the listeners disabled it.
			hand.get(i).toFront();
			hand.get(i).setTouchable(Touchable.enabled);

		}
	}

	public static void animateToHand(TienlenCard actor, int index) {
		// Same x as moveToHandSlot, baseX plus cardSpacing per slot: slot 3 lands at 305 + 342 =
		// 647.
		Action act= Actions.moveTo(baseX + cardSpacing * index, 100, 0.25f);
		actor.addAction(act);
		act= Actions.scaleTo(0.75F, 0.75F, 0.25f);
		actor.addAction(act);
	}
	public static void popIn(TienlenCard actor, int index) {
		float endX = baseX + cardSpacing * index;
		float endY = 160f;

		// đặt thẻ về bắt đầu
		actor.setPosition(endX, endY);

		// Hiệu ứng pop: scale lớn -> nhỏ lại + fade
		Interpolation elastic = Interpolation.elasticOut;
		Action popAction = Actions.parallel(
			// fade
			Actions.sequence(Actions.alpha(0.3f), Actions.alpha(1f, 0.8f)),
			// scale pop
			Actions.sequence(Actions.scaleTo(2F, 2F), Actions.scaleTo(0.77F, 0.77F, 0.8f, elastic))
		);

		actor.addAction(popAction);

	}

	public static void moveToRightSide(TienlenCard actor, int index) {

		Action act= Actions.moveTo(1475, cardStep * index + 440, 0.25f);
		actor.addAction(act);
	}
	public static void moveToTop(TienlenCard actor, int index) {

		Action act= Actions.moveTo(cardStep * index +1052, 826, 0.25f);
		actor.addAction(act);
	}
	public static void moveToCenter(TienlenCard actor, int index) {

		// Each index shifts cardStep (65) to the right: index 2 goes to x 980, y 640.
		Action act= Actions.moveTo(cardStep * index + 850, 640, 0.25f);
		actor.addAction(act);
	}
	public static void moveToLeftSide(TienlenCard actor, int index) {

		Action act= Actions.moveTo(256, cardStep * index + 440, 0.25f);
		actor.addAction(act);
	}
	public static void moveToBottomSeat(TienlenCard actor, int index, int space) {

		// equals compares field values, so this matches any card equal to selectedCard. A match is
		// marked isCurrent; any other card has its drag state reset to 0.
		if(actor.equals(TienlenCard.selectedCard))   actor.isCurrent = true;
		else    actor.dragState = 0;
		Action act= Actions.moveTo(cardStep * index + 900 -space , space + 380, 0.25f);
		actor.addAction(act);
		act= Actions.scaleTo(0.45F, 0.45F, 0.25f);
		actor.addAction(act);
	}

	public static void popInBottomSeat(TienlenCard actor, int index, int space)
	{
		if(actor.equals(TienlenCard.selectedCard))   actor.isCurrent = true;
		else    actor.dragState = 0;
		// Unlike moveToBottomSeat, x falls as index grows: index 2 with space 0 lands at x 770, y
		// 380.
		float endX = 900  - cardStep * index - space;
		float endY = 380f + space;

		// đặt thẻ về bắt đầu
		actor.setPosition(endX, endY);

		// Hiệu ứng pop: scale lớn -> nhỏ lại + fade
		Interpolation elastic = Interpolation.elasticOut;
		Action popAction = Actions.parallel(
			// fade
			Actions.sequence(Actions.alpha(0.3f), Actions.alpha(1f, 0.8f)),
			// scale pop
			Actions.sequence(Actions.scaleTo(1F, 1F), Actions.scaleTo(0.45f, 0.45f, 0.8f, elastic))
		);

		actor.addAction(popAction);

	}

	public static void moveToRightSeat(TienlenCard actor, int index, int space) {

		actor.setPosition(1620f, 490F);
		Action act= Actions.moveTo(cardStep * index + 870 -space , space + 390, 0.25f);
		actor.addAction(act);
	}
	public static void moveToTopSeat(TienlenCard actor, int index, int space) {

		actor.setPosition(1050f, 910f);
		Action act= Actions.moveTo(- cardStep * index + 840 -space , space + 410, 0.25f);
		actor.addAction(act);
	}
	public static void moveToLeftSeat(TienlenCard actor, int index, int space) {
		actor.setPosition(218f, 490F);
		Action act= Actions.moveTo(cardStep * index + 880 -space , space + 380, 0.25f);
		actor.addAction(act);
	}
	public void moveToHandSlot(int index) {
		addAction(Actions.moveTo(baseX + cardSpacing * index, 100, 0.20f));
		// An unlocked selected card goes through applyPlay, which toggles it off and lowers it to
		// y 100.
		if(isSelected)
		{
			if(GameConfig.seatIndex==19)
				applyPlay(TableScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
			else
				applyPlay(TienlenScreen.selfPlayer.hand, TienlenScreen.scores, TienlenScreen.roundCount);
		}
	}

	public int getIndex()
	{
		return index;
	}

	@Override
	public String toString() {
		return "TienlenCard [isSelected=" + isSelected + ", isDropped="
				+ isDropped + ", isLock=" + isLock + ", destId=" + destId
				+ ", score=" + score + ", suit=" + suit + ", index=" + index
				+ ", card=" + card + ", phomId=" + phomId + ", sourceId="
				+ sourceId + ", pos=" + pos + "]";
	}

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
		result = prime * result + pos;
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
		if (getClass() != obj.getClass())
			return false;
		TienlenCard other = (TienlenCard) obj;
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
		if (pos != other.pos)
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
