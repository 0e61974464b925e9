/*
 * Builds the 52 card-face actors once, scaled and hidden, in an array indexed by card id 1 to 52,
 * and reveals them on demand by id or by numeric string. Face-down cards can also be created
 * separately; these are added to the group but not kept in the array.
 */
package callavo.gamedoithuong.online.card3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class DeckGroup extends Group {
    private static float cardScale = 0.47f;
    public CardActor[] cards;

    public DeckGroup() {
        // Slot 0 is never filled, so ids map directly to indices and a lookup of id 0 returns
        // null.
        cards = new CardActor[53];
        createCards();
    }

    public void createCards() {
        cards = new CardActor[53];
        for (int i = 1; i < 53; i++) {
            int suit = 0;
            // Each run of 13 ids is one suit: ids 1-13 are suit 1, 14-26 suit 2, 27-39 suit 3 and
            // 40-52 suit 4.
            if (1 <= i && i <= 13) {
                suit = 1;
            } else if (14 <= i && i <= 26) {
                suit = 2;
            } else if (27 <= i && i <= 39) {
                suit = 3;
            } else if (40 <= i) {
                suit = 4;
            }
            // Rank is the id modulo 13, so the 13th card of each suit gets rank 0: id 13 gives 0
            // and id 14 gives 1.
            int rank = i % 13;
            Image front = Assets.getImage("card_" + i);
            Image back = Assets.getImage("bg-card-back");
            CardActor card = new CardActor(front, back, rank, suit, 214, 280, i);
            card.setScale(cardScale, cardScale);
            card.setVisible(false);
            cards[i] = card;
            addActor(card);
        }
    }


    public CardActor showCard(int id) {
        CardActor card = cards[id];
        if(card !=null)card.setVisible(true);
        return card;
    }

    public CardActor showCardExcept(int id,int[] cardIds) {
        CardActor card = cards[id];
        boolean visible = true;
        if(cardIds !=null)
            for (int j = 0; j < cardIds.length; j++) {
                // The card is shown either way; only its mark is hidden when the id appears in
                // cardIds.
                if (id == cardIds[j]) {
                    visible = false;
                }
            }
        if(card !=null) {
            card.setMarkVisible(visible);
            card.setVisible(true);
        }
        return card;
    }

    public CardActor showCardByName(String cardId) {
        CardActor card = null;

        if(cardId !=null && !cardId.equals("")){
            // A null or empty string returns null, while a non-numeric string makes parseInt throw
            // NumberFormatException.
            int id = Integer.parseInt(cardId);
            card = cards[id];
            if(card !=null)card.setVisible(true);
        }

        return card;
    }

    /**
     * Create card mat trau
     */
    public CardActor createBackCard(int angel) {
        Image front = Assets.getImage("bg-card-back");
        Image back = Assets.getImage("bg-card-back");

        // Both faces use the back image, and rank, suit and id are all 0; the card is added to
        // this group but not stored in cards.
        CardActor card = new CardActor(front, back, 0, 0, 214, 280, 0);
        card.setScale(cardScale, cardScale);
        this.addActor(card);
        return card;

    }


}
