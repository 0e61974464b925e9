/*
 * Checks two parts of the client's Ba cây code after one account signs up: the mapping from server
 * card ids to deck faces, and the bookkeeping of a SeatView. The seat test runs on the game's
 * thread and puts a fresh GameTable with a bet of 100 into GameConfig before it builds the seat.
 */
package callavo.gamedoithuong.online.table;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.OrthographicCamera;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model.GameTable;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;

/** Ba cây rules of the client: which face a card id shows, and the side bets a seat keeps. */
public class BacayRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.newPlayer();
    }

    /** The ids run ten per suit (A to 10), the faces thirteen per suit; id 0 shows none. */
    @Test
    public void cardIdsShowTheirFaceInEachSuit() throws Exception {
        // The deck is built on the game's thread.
        CardDeck deck = onGame(CardDeck::new);
        // Pairs of id and face follow face = (id - 1) / 10 * 13 + (id - 1) % 10 + 1. So id 21
        // gives 2 * 13 + 0 + 1 = 27, and id 40 gives 3 * 13 + 9 + 1 = 49.
        int[][] idFace = { { 1, 1 }, { 10, 10 }, { 11, 14 }, { 20, 23 }, { 21, 27 }, { 30, 36 }, { 31, 40 }, { 40, 49 } };
        for (int[] c : idFace)
            assertEquals(c[1], deck.toDeckIndex(c[0]));
        // Id 0 gives no card.
        assertNull(onGame(() -> deck.showCard(0)));
    }

    /**
     * A seat keeps the latest kê and stake of each player; the kê still offered on it counts only
     * the other players' kê; its point shows as "n" and the point, 10 as "mười", none below 0.
     */
    @Test
    public void aSeatKeepsTheLatestBetOfEachPlayerAndShowsItsPoint() throws Exception {
        run(() -> {
            GameConfig.gameRoom = new GameTable();
            GameConfig.gameRoom.betAmount = 100;
            // The seat belongs to a third id, me + 1, and the two players bet on it.
            long me = GameConfig.roomDetails.userId, other = me + 2;
            SeatView seat = new SeatView(me + 1, 1, "x", 5000, new OrthographicCamera(), new PlayerState());
            seat.setKeTotal(me, 200);
            seat.setKeTotal(other, 300);
            // The other player's second kê replaces the first, 300 with 100.
            seat.setKeTotal(other, 100);
            // Only the other player's kê is counted here.
            assertEquals(1, seat.createSeatClickListener());
            // Two players' kê are kept, not three entries.
            assertEquals(2, seat.keCount);
            seat.addMoney(other, 300);
            seat.addMoney(other, 100);
            // Only the latest stake of 100 is taken, so 5000 becomes 4900 rather than 4600.
            assertEquals(4900, seat.chips);
            seat.playResultEffect(-1);
            // A negative point reads as -1 through BacayTableTest.shownPoint.
            assertEquals(-1, BacayTableTest.shownPoint(seat));
            seat.playResultEffect(10);
            // A point of 10 reads back as 10.
            assertEquals(10, BacayTableTest.shownPoint(seat));
        });
    }
}
