/*
 * Checks that CardUtils.arrangeCards reorders a Vector of cards in place, by comparing the card
 * indices in order. Each case builds a hand from the given ids and reads the result back as a
 * space-separated string.
 */
package callavo.gamedoithuong.online.card;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** The Phỏm hand order that the sort button gives: melds first, then pairs and near runs, then the rest. */
public class CardUtilsTest {

    /**
     * Each card gets its index set directly, and the hand keeps the order of the ids given.
     */
    private static Vector<CardActor> hand(int... ids) {
        Vector<CardActor> hand = new Vector<>();
        for (int id : ids) {
            CardActor c = new CardActor();
            c.index = id;
            hand.add(c);
        }
        return hand;
    }

    /**
     * Joins the getIndex values with single spaces: cards 3 and 18 give "3 18", the form the
     * assertions compare.
     */
    private static String ids(Vector<CardActor> hand) {
        StringBuilder b = new StringBuilder();
        for (CardActor c : hand)
            b.append(c.getIndex()).append(' ');
        return b.toString().trim();
    }

    @Test
    public void arrangeCardsPutsMeldsFirstThenPairsWithTheirNeighboursThenNearRunsThenTheRestByRank() {
        Vector<CardActor> h = hand(33, 2, 14, 4, 27, 20, 3, 1);
        CardUtils.arrangeCards(h);
        assertEquals("three aces, the run 2-3-4, the pair of sevens", "14 1 27 2 3 4 20 33", ids(h));
        h = hand(5, 18, 3, 22, 40);
        CardUtils.arrangeCards(h);
        assertEquals("the 3 stays before its suit's 5 across one gap; then the ace and the 9", "3 18 5 40 22", ids(h));
        h = hand(8, 21, 5, 3, 30);
        CardUtils.arrangeCards(h);
        assertEquals("a 5 three ranks under its suit's 8 is no neighbour of the pair; the 3 and 5 of a suit are a near run", "21 8 3 5 30", ids(h));
    }
}
