/*
 * Checks the client's Tiến lên card logic without a table. Once the assets load, one CardDeck
 * built on the game thread supplies the cards, hand builds a hand with the chosen cards selected,
 * and each test runs its checks on the game thread. Ids that differ by 13 share a rank, which the
 * pairs below rely on.
 */
package callavo.gamedoithuong.online.tienlen;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.listeners.LoadingScreen;

/** The client's Tiến lên rules: which selection may be played, the taps that select a set, the hand's sort modes. Ids 1..52 as dealt. */
public class TienlenRulesTest {

    private static CardDeck deck;

    @BeforeClass
    public static void deck() throws Exception {
        start();
        await("the assets", () -> screen() != null && !(screen() instanceof LoadingScreen), 60);
        deck = onGame(CardDeck::new);
    }

    /** A hand of unlocked cards, the given ones selected. */
    private static Vector<TienlenCard> hand(int[] ids, int... selected) {
        Vector<TienlenCard> hand = new Vector<>();
        for (int id : ids) {
            TienlenCard c = deck.getCard(id);
            // Both flags are set afresh for every card, so the result depends only on the
            // arguments.
            c.isLock = false;
            c.isSelected = false;
            for (int s : selected)
                c.isSelected |= s == id;
            hand.add(c);
        }
        return hand;
    }

    private static List<Integer> selected(Vector<TienlenCard> hand) {
        List<Integer> ids = new ArrayList<>();
        for (TienlenCard c : hand)
            if (c.isSelected)
                ids.add(c.getIndex());
        return ids;
    }

    @Test
    public void aSelectionIsPlayableAsOneCardAPairOrThreeCardsAndMore() throws Exception {
        // 3 and 16 are 13 apart and so form a pair; 13 and 1 do not.
        int[] ids = {3, 16, 4, 5, 13, 1};
        run(() -> {
            assertEquals("", CardUtil.encodeSelected(hand(ids)));
            assertEquals("4", CardUtil.encodeSelected(hand(ids, 4)));
            assertEquals("3#16", CardUtil.encodeSelected(hand(ids, 3, 16)));
            assertEquals("a king and an ace are no pair", "", CardUtil.encodeSelected(hand(ids, 13, 1)));
            assertEquals("3#4#5", CardUtil.encodeSelected(hand(ids, 3, 4, 5)));
        });
    }

    @Test
    public void aTapSelectsItsRankAndASecondTapTheRunBelowThe2UpToTheSizeOfTheLastPlay() throws Exception {
        run(() -> {
            for (int last : new int[] {0, 2}) {
                Vector<TienlenCard> h = hand(new int[] {7, 20, 33, 8});
                h.get(0).applyPlay(h, new int[13], last);
                // 7, 20 and 33 share a rank: with no last play the tap takes all three, and with a
                // last play of 2 it stops at two.
                assertEquals(last == 0 ? List.of(7, 20, 33) : List.of(7, 20), selected(h));
            }
            for (int last : new int[] {0, 3}) {
                Vector<TienlenCard> h = hand(new int[] {11, 12, 13, 1, 2});
                h.get(0).applyPlay(h, new int[13], last);
                h.get(1).applyPlay(h, new int[13], last);
                // Two taps: the first takes 11 and the second the run from it up to 1, never the
                // 2, trimmed to three cards when the last play had three.
                assertEquals(last == 0 ? List.of(11, 12, 13, 1) : List.of(11, 12, 13), selected(h));
            }
        });
    }

    @Test
    public void theHandSortsByRankOrWithSetsFirst() throws Exception {
        run(() -> {
            List<Integer> byRank = new ArrayList<>(), setsFirst = new ArrayList<>();
            CardUtil.arrangeCards(hand(new int[] {2, 30, 3, 17}), 1).forEach(c -> byRank.add(c.getIndex()));
            CardUtil.arrangeCards(hand(new int[] {2, 30, 3, 17}), 2).forEach(c -> setsFirst.add(c.getIndex()));
            assertEquals(List.of(3, 17, 30, 2), byRank);
            // 17 and 30 share a rank, so sorting with sets first puts that pair before the single
            // 3; the 2 ends both orders.
            assertEquals(List.of(17, 30, 3, 2), setsFirst);
        });
    }
}
