/*
 * Builds the 52 card actors once, keyed by card id, and reveals them on request at a given scale;
 * card backs are made fresh on each call.
 */
package callavo.gamedoithuong.online.card;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardDeck {
    /**
     * Slot 0 stays null so card id i maps straight to cards[i] for 1 to 52.
     */
    public CardActor[] cards = new CardActor[53];
    float scale = 0.42f;

    public CardDeck() {
        createCards();
    }

    public void createCards() {

        cards = new CardActor[53];
        for (int i = 1; i < 53; i++) {
            Image imaCardActor  = Assets.getImage("card_" + i);
            CardActor card = new CardActor(imaCardActor, 214, 280, i);
            card.setVisible(false);
            cards[i] = card;

        }
    }

    /**
     * Index 0 returns null without change; an index outside 0 to 52 throws.
     */
    public CardActor showCard(int i, float scaleFactor) {
        CardActor card = cards[i];

        if (card != null) {
            card.setVisible(true);
            card.setScale(scaleFactor, scaleFactor);
        }
        return card;
    }

    /**
     * A non-numeric or out-of-range id is caught and yields null.
     */
    public CardActor showCardById(String id, float scaleFactor) {
        CardActor card;
        try {
            int i = Integer.parseInt(id);
            card = cards[i];
            if (card != null) {
                card.setVisible(true);
                card.setScale(scaleFactor, scaleFactor);
            }
        } catch (Exception e) {
            card = null;
        }
        return card;
    }

    /**
     * Builds a new back with index 0 at scale 0.42 on each call; i is not used.
     */
    public CardActor createCardBack(int i) {
        Image imaCardActor  = Assets.getImage("bg-card-back");
        CardActor card = new CardActor(imaCardActor, 214, 280, 0);
        card.setScale(scale, scale);
        return card;
    }
}
