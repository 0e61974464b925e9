/*
 * Checks CardHelper on hands built from card ids, all run on the game thread after the shared
 * assets load once for the class. hand builds unlocked card actors from a fresh DeckGroup. sent
 * selects every card and returns the combo text, tapped toggles the chosen positions through the
 * card's own selection logic, and order prints the card indexes after a sort.
 */
package callavo.gamedoithuong.online.card3;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.Assets;

/** Sâm play rules of the hand: what a selection sends, which cards a tap raises, how the hand sorts. */
public class CardHelperTest {

    @BeforeClass
    public static void assets() throws Exception {
        start();
        // Every test builds card actors, so the class waits once, up to 60 s, for the skin.
        await("the assets", () -> Assets.skin != null, 60);
    }

    private static Vector<CardActor> hand(int... ids) {
        DeckGroup deck = new DeckGroup();
        Vector<CardActor> hand = new Vector<>();
        for (int id : ids) {
            hand.add(deck.showCard(id));
            // Cards start unlocked so toggleSelection may raise them; one test relocks a card to
            // show that a tap on it is ignored.
            hand.lastElement().locked = false;
        }
        return hand;
    }

    /** Selects the cards as they are, and gives what the play button would send. */
    private static String sent(int... ids) {
        Vector<CardActor> hand = hand(ids);
        hand.forEach(c -> c.selected = true);
        return CardHelper.buildComboText(hand);
    }

    /** Taps the cards at these places with this many cards on the table, and gives what would be sent. */
    private static String tapped(Vector<CardActor> hand, int onTable, int... at) {
        for (int i : at) {
            // Each tap passes an empty 13-slot array and the count of cards on the table, which
            // the assertions below show decides how many matching cards rise.
            hand.get(i).toggleSelection(hand, new int[13], onTable);
        }
        return CardHelper.buildComboText(hand);
    }

    private static String order(List<CardActor> hand) {
        // Joins the indexes with single spaces; get() throws on an empty hand.
        return hand.stream().map(c -> "" + c.getIndex()).reduce((a, b) -> a + " " + b).get();
    }

    @Test
    public void onlyAPlayIsSentInHandOrder() throws Exception {
        // An unselected hand and a selection that is not a play both send an empty string; plays
        // join ids with '#' in hand order, e.g. 5#3#4.
        assertEquals("", onGame(() -> CardHelper.buildComboText(hand(3, 4))));
        assertEquals("", onGame(() -> sent(3, 4)));
        assertEquals("16#3", onGame(() -> sent(16, 3)));
        assertEquals("5#3#4", onGame(() -> sent(5, 3, 4)));
    }

    @Test
    public void aTapRaisesTheMatchingCardsTheTableAllows() throws Exception {
        // With nothing on the table, a tap raises all three matches; with two on the table only
        // two rise, and with one only the tapped card rises. Tapping two cards of a run raises 4
        // to 7 and leaves 9.
        assertEquals("3#16#29", onGame(() -> tapped(hand(3, 16, 29), 0, 0)));
        assertEquals("3#16", onGame(() -> tapped(hand(3, 16, 29), 2, 0)));
        assertEquals("3", onGame(() -> tapped(hand(3, 16), 1, 0)));
        assertEquals("4#5#6#7", onGame(() -> tapped(hand(4, 5, 6, 7, 9), 0, 0, 1)));
        assertEquals("", onGame(() -> {
            Vector<CardActor> hand = hand(3);
            hand.get(0).locked = true;
            return tapped(hand, 0, 0);
        }));
    }

    @Test
    public void theHandSortsByRankOrPairsFirst() throws Exception {
        // Modes 1 and 2 order the same six cards differently, as the two expected strings fix.
        assertEquals("3 18 5 13 1 2", onGame(() -> order(CardHelper.sortByMode(hand(2, 1, 5, 3, 18, 13), 1))));
        assertEquals("18 5 3 13 1 2", onGame(() -> order(CardHelper.sortByMode(hand(2, 1, 5, 3, 18, 13), 2))));
    }
}
