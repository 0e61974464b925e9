/*
 * Builds and hands out the card actors for one deck. createCards fills slots 1 to 52 of a 53-slot
 * array indexed by card id, so slot 0 stays null. Each card stays hidden until getCard or
 * getCardById returns it, and both make it visible. createBackCard instead builds a fresh actor on
 * every call, outside the array.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class CardDeck {


    /**
     * Scale applied to every actor that createBackCard builds.
     */
    float backScale = 0.45f;

    public CardDeck() {
        createCards();
    }

    public CardActor[] cards = new CardActor[53];

    public void createCards() {
        // Replaces the whole array, so actors built by an earlier call are no longer reachable
        // from this deck.
        cards = new CardActor[53];

        // Suit s is the block of 13 the id falls in, and rank r is id % 13. Example: id 13 gives
        // s=1, r=0, and id 14 gives s=2, r=1.
        for (int id = 1; id < 53; id++) {
            int s, r;
            if(1 <= id && id <= 13)
                s = 1;
            else if(14 <= id && id <= 26)
                s = 2;
            else   if(27 <= id && id <= 39)
                s = 3;
            else if(40 <= id)
                s = 4;
            else
                s = 0;

            r = id % 13;

            Image face = Assets.getImage("card_" + id);
            Image back = Assets.getImage("bg-card-back");
            CardActor card = new CardActor(face, back, r, s, 214, 280, id);
            card.setVisible(false);
            cards[id] = card;
        }
    }

    /**
     * There is no bounds check: id 0 returns null, and an id above 52 throws an
     * ArrayIndexOutOfBoundsException.
     */
    public CardActor getCard(int id) {
        CardActor m = cards[id];
        if(m != null) m.setVisible(true);
        return m;
    }

    /**
     * A null or empty id returns null; text that is not a number makes parseInt throw a
     * NumberFormatException.
     */
    public CardActor getCardById(String id) {
        CardActor m = null;
        if(id == null || id.equals(""))
            return null;

        int no = Integer.parseInt(id);
        m = cards[no];
        if(m != null) m.setVisible(true);

        return m;
    }

    public CardActor createBackCardById(String id) {
        CardActor m = null;
        if(id == null || id.equals(""))
            return null;

        int no = Integer.parseInt(id);
        m = createBackCard(no);
        if(m != null) m.setVisible(true);

        return m;
    }

    /**
     * Uses the card-back image as the face, with rank, seat and id all 0.
     */
    public CardActor createBackCard(int id) {
        Image back = Assets.getImage("bg-card-back");
        Image can = Assets.getImage("bg-card-back");
        CardActor card = new CardActor(back, can, 0, 0, 214, 280, 0);
        card.setScale(backScale, backScale);
        card.setVisible(true);
        return card;
    }
}
