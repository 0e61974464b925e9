/*
 * Builds 52 hidden cards in slots 1 to 52, leaving index 0 empty, and reveals them by server card
 * id after translating each id to a deck index. createBackCard makes a separate face-down card
 * that is not stored in the deck.
 */
package callavo.gamedoithuong.online.table;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardDeck {

    public Card[] cards;

    public CardDeck() {
        cards = new Card[53];
        buildDeck();
    }

    public void buildDeck() {
        // Rebuilding replaces every card, so cards kept from an earlier build are no longer in the
        // array.
        cards = new Card[53];
        for (int i = 1; i < 53; i++) {
            Image frontImage = Assets.getImage("card_" + i);

            Image backImage = Assets.getImage("bg-card-back");
            Card card = new Card(frontImage, backImage, 214, 280, i);
            card.setVisible(false);
            cards[i] = card;
        }
    }

    public Card showCard(int cardId) {
        cardId = toDeckIndex(cardId);
        Card card = cards[cardId];
        if (card != null)
            card.setVisible(true);
        return card;
    }

    public Card showCardFromText(String s) {
        // Null or empty text yields null; any other text must parse as an integer or parseInt
        // throws.
        if (s == null || (s != null && s.equals(""))) {
            return null;
        } else {
            int cardId = Integer.parseInt(s);
            cardId = toDeckIndex(cardId);
            Card card = cards[cardId];
            if (card != null)
                card.setVisible(true);
            return card;
        }
    }

    public Card createBackCard(int cardId) {
        Image frontImage = Assets.getImage("bg-card-back");
        Image backImage = Assets.getImage("bg-card-back");
        Card card = new Card(frontImage, backImage, 214, 280, 0);
        return card;
    }

    // maps a card id (ten per suit) to its index in the deck (thirteen per suit)
    public int toDeckIndex(int cardId) {
        // Ids count ten per suit from 1; for example, id 15 becomes 14, which gives suit 1, number
        // 5 and index 5 + 13 = 18.
        cardId--;
        int suit = cardId/10;
        int number =(( cardId %10) +1);
        switch (suit){
            case 0: break;
            case 1: number+=13;break;
            case 2: number+=26;break;
            case 3: number+= 39;break;
        }
        return number;
    }
}
