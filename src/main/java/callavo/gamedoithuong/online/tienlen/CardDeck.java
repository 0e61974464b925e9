/*
 * Builds the 52 card actors up front, each hidden and scaled to 0.47, and keeps them in an array
 * indexed 1..52. The lookup methods return a card by number or by numeric string and make it
 * visible, and one of them also sets its mark. addBackCard makes extra face-down cards that live
 * only as children of this group.
 */
package callavo.gamedoithuong.online.tienlen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardDeck extends Group {

	private static float cardScale = 0.47f;

	/**
	 * Slot 0 is never filled, so a lookup of 0 returns null.
	 */
	public TienlenCard[] cards = new TienlenCard[53];

	public CardDeck() {
		this.createCards();
	}

	public void createCards() {
		cards = new TienlenCard[53];

		for (int i = 1; i < 53; i++) {
			int suite;
			// The suit is the 13-card block the number falls in: 1..13 is suit 1, 14..26 suit 2,
			// 27..39 suit 3 and 40..52 suit 4.
			if(1 <=i && i <= 13)
				suite = 1;
			else if (14 <= i && i <= 26) {
				suite = 2;
			}
			else if (27 <= i && i <= 39) {
				suite = 3;
			}
			else if (40 <= i ) {
				suite = 4;
			}
			else
				suite = 0;
			// The position within the suit (0..12), where the first two positions (A and 2) map to
			// 13 and 14, so the score is GameUtils.getRankValue. Examples: i = 15 gives k = 14 and
			// score 12; i = 20 gives k = 6 and score 4.
			int k = (i - 1) % 13;
			switch (k) {
				case 0:
				case 1:
					k += 13;
					break;
				default:
					break;
			}
			int score = k - 2;
			//tao hinh anh
			Image original = Assets.getImage("card_"+i);
			Image back =  Assets.getImage("bg-card-back");
			TienlenCard card = new TienlenCard(original,back,score,suite, 214, 280,i);
			card.setScale(cardScale, cardScale);
			card.setVisible(false);
			cards[i] = card;
			addActor(card);
		}
	}

	public TienlenCard getCard(int i)
	{
		TienlenCard c = cards[i];
		if(c != null)
			c.setVisible(true);
		return c;
	}
	public TienlenCard getCardByKey(String key)
	{
		TienlenCard c = null;
		// A null or empty key returns null. A non-numeric key throws NumberFormatException, and a
		// number outside 0..52 throws ArrayIndexOutOfBoundsException.
		if(key != null && !key.equals(""))
		{
			int i = Integer.parseInt(key);
			c = cards[i];
			if(c != null)
				c.setVisible(true);
		}
		return c;
	}

	public TienlenCard getCardWithReveal(int i, int[] ii)
	{
		TienlenCard c = cards[i];
		// The mark is shown unless i appears in ii; a null ii shows it.
		boolean mark = true;
		if(ii!=null)
			for(int t: ii)
			{
				if(i == t)
					mark = false;
			}
		if(c != null)
			c.setMarkVisible(
				mark
				);
		if(c != null)
			c.setVisible(true);
		return c;
	}

	public TienlenCard addBackCard(int i)
	{
		Image back =  Assets.getImage("bg-card-back");
		Image back1 =  Assets.getImage("bg-card-back");
		// Score, suit and index are all 0, and the card is not stored in cards.
		TienlenCard card = new TienlenCard(back1,back,0,0, 214, 280,0);
		card.setScale(cardScale, cardScale);

		this.addActor(card);
		return card;
	}

}
