/*
 * Builds the 52 face cards once into slots 1 to 52 of a 53-slot array, leaving slot 0 null and
 * every card hidden. Lookups by number or numeric string return the same shared Card, made
 * visible, and createCardBack builds a separate face-down card each time it is called.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardDeck {
	public Card[] cards;
	float cardScale = 0.5f;
	public CardDeck(){
		cards = new Card[53];
		createCards();
	}
	/**
	 * Slot i falls in blocks of 13 for suits 1 to 4, and score is i % 13, so i = 14 gives suit 2
	 * with score 1, while 13, 26, 39 and 52 get score 0.
	 */
	public void createCards() {
		cards = new Card[53];		
		for (int i = 1; i < 53; i++) {
			int suit = 0;
			if (1 <= i && i <= 13) {
				suit = 1;
			} else if (14 <= i && i <= 26) {
				suit = 2;
			} else if (27 <= i && i <= 39) {
				suit = 3;
			} else if (40 <= i) {
				suit = 4;
			}	
			int score = i % 13;	
			Image backImage = Assets.getImage("bg-card-back");
			Image frontImage = Assets.getImage("card_" + i);
			Card card = new Card(frontImage, backImage, score, suit, 214, 280, i);
			card.setVisible(false);
			card.setScale(cardScale,cardScale);
			cards[i] = card;
		}
	}

	/**
	 * Id 0 returns null, and ids outside 0 to 52 throw ArrayIndexOutOfBoundsException.
	 */
	public Card getCard(int cardId) {
		Card card = cards[cardId];
		if(card!=null){
			card.setVisible(true);
		}
		return card;
	}
	/**
	 * Null or empty input returns null, and a non-numeric string throws NumberFormatException from
	 * parseInt.
	 */
	public Card getCardById(final String id) {
		Card card = null;
		if (id != null && !id.equals("")) {
			int cardId = Integer.parseInt(id);
			card = cards[cardId];
			if(card!=null){
				card.setVisible(true);
			}
		}
		return card;
	}
	/**
	 * Both images are the card back, so the card shows its back either way. It carries score, suit
	 * and index 0, and it stays visible because it is not hidden like the deck cards.
	 */
	public Card createCardBack(int suit) {
		Image backImage = Assets.getImage("bg-card-back");
		Image frontImage = Assets.getImage("bg-card-back");
		Card card = new Card(frontImage, backImage, 0, 0, 214, 280, 0);
		card.setScale(cardScale,cardScale);
		return card;
	}
}
