/*
 * Builds a card actor for each value 1 to 52, hides it and adds it to this group. Cards are then
 * revealed by number or by a numeric string. Slot 0 of the array is never filled. A separate card
 * that shows the back image on both faces can also be created.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

/**
 * 
 * Implements a deck of 52 playing cards, indexed from 1.
 * 
 * 
 */
public class CardDeck extends Group {

	public LiengCard cards[] = new LiengCard[53];

	
	public CardDeck() {
		createCards();
	}
	
	public void createCards()
	{
		cards = new LiengCard[53];
		for (int i = 1; i < 53; i++) {
			Image front = Assets.getImage("card_" + i);
			Image back = Assets.getImage("bg-card-back");
			// The face image goes into the constructor's first parameter, which LiengCard stores
			// as back and shows at first; the back image goes into the slot that starts hidden.
			LiengCard card = new LiengCard(front, back, 214, 280, i);
			card.setVisible(false);
			cards[i] = card;
			addActor(card);
		}
	}
	/**
	 * The number must be 1 to 52: 0 returns null because that slot stays empty, and any other
	 * value throws ArrayIndexOutOfBoundsException.
	 */
	public LiengCard showCard(int number) {
		LiengCard card = cards[number];
		if (card != null) {
			card.setVisible(true);
		}
		return card;
	}
	public LiengCard showCardById(String c){

		LiengCard card;
		int cc = 0;
		// A null or empty id returns null, and a non-numeric string makes parseInt throw
		// NumberFormatException.
		if(c!=null&&!c.equals("")){
			cc=Integer.parseInt(c);
			card = cards[cc];
			if (card != null) {
				card.setVisible(true);
			}
			return card;
		}
		else{
			return null;
		}

	}
	public LiengCard createBackCard() {
		Image back = Assets.getImage("bg-card-back");
		Image front = Assets.getImage("bg-card-back");
		LiengCard card = new LiengCard(back, front, 214, 280, 0);
		card.setScale(0.65f,0.65f);
		addActor(card);
		return card;
	}


	
}
