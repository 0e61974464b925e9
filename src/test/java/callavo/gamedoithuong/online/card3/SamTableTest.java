/*
 * Plays a full Sâm hand through the UI against the stub server. Each test signs up, opens a table,
 * starts it and waits for ten cards. It then either cancels or declares and hands off to
 * playToTheEnd. playToTheEnd is shared with the solo table test and takes the hand as a Callable,
 * so each screen supplies its own seat's cards. It loops until the balance changes.
 */
package callavo.gamedoithuong.online.card3;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

/** The Sâm table from home: play now, the owner's start, the deal, báo sâm or not, moves, the result. */
public class SamTableTest {

    @Before
    public void signUp() throws Exception {
        GameRun.newPlayer();
        click("samloc-game");
        awaitScreen(SamLocHandler.class);
        click("phongcho-btn-choingay");
        awaitScreen(SamScreen.class);
        click("ig-bgd");
        // Ten cards in my seat mark a finished deal, within 30 s.
        await("the deal", () -> SamScreen.mySeat.cards.size() == 10, 30);
    }

    @Test
    public void playNowStartDealPlayAndEnd() throws Exception {
        click("btn-huysam");
        playToTheEnd(() -> SamScreen.mySeat.cards);
        // After settling, the seat's chips must equal the account balance.
        assertTrue(onGame(() -> SamScreen.mySeat.chips == GameConfig.roomDetails.money));
    }

    @Test
    public void declaringSamTakesTheLead() throws Exception {
        click("ig-s-bs");
        await("the declarer's lead", () -> SamScreen.mySeat.baoSam.isVisible() && findNow("db-btn-danh") != null
                && findNow("db-btn-bobai") == null, 20);
        playToTheEnd(() -> SamScreen.mySeat.cards);
    }

    /**
     * Plays as a user until the result (1114) changes the balance: at the first turn the play
     * button without a card is refused, then the highest card goes; later turns skip, or lead the
     * lowest card.
     */
    public static void playToTheEnd(Callable<List<CardActor>> hand) throws Exception {
        long before = onGame(() -> GameConfig.roomDetails.money);
        Comparator<CardActor> rank = Comparator.comparing(c -> GameUtils.getRankValue(c.getIndex()));
        boolean played = false;
        // Polls every 200 ms for at most 240 s; the loop ends when the balance differs from its
        // value at entry.
        for (long end = System.currentTimeMillis() + 240000; onGame(() -> GameConfig.roomDetails.money) == before; Thread.sleep(200)) {
            assertTrue("the match ends", System.currentTimeMillis() < end);
            // Nothing to do unless the play button is shown, which marks my turn.
            if (onGame(() -> findNow("db-btn-danh")) == null) {
                continue;
            }
            if (!played) {
                // The first press, with no card raised, must bring up the prompt to choose a card;
                // then the highest-ranked card is tapped and played.
                click("db-btn-danh");
                find("Bạn chọn quân bài để đánh");
                tap(Collections.max(call(hand), rank));
                played = true;
            } else if (onGame(() -> findNow("db-btn-bobai")) != null) {
                click("db-btn-bobai");
                continue;
            } else {
                // Without a skip button the turn is a lead, so the lowest-ranked card goes.
                tap(Collections.min(call(hand), rank));
            }
            click("db-btn-danh");
            // Waits 1.5 s after each play before polling again.
            Thread.sleep(1500);
        }
    }

    /**
     * Runs the Callable on the calling thread and wraps any checked exception in
     * IllegalStateException, so it can be used inline as an expression.
     */
    private static <T> T call(Callable<T> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
