/*
 * Drives a Poker table end to end through the UI. The @Before step signs up a fresh player, opens
 * the game and a table, waits for three players, starts the hand and waits for two cards in my
 * seat. Both tests then poll the balance, which changes only once the hand is settled. They act
 * only on my turn, which the code reads as a locked raise or fold button.
 */
package callavo.gamedoithuong.online.card2;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;

/** The Poker table from home: play now, the owner's start, two hole cards; then checks and calls through the board, or a fold. */
public class PokerTableTest {

    PokerTableScreen table;

    /**
     * Balance read right after joining the table; each test treats any change from it as the
     * settled hand.
     */
    long before;

    @Before
    public void startAndDeal() throws Exception {
        GameRun.newPlayer();
        click("poker");
        awaitScreen(PokerBoardScreen.class);
        click("phongcho-btn-choingay");
        table = awaitScreen(PokerTableScreen.class);
        // The countdown label on my seat must be hidden before any hand starts.
        assertFalse("no bet on my seat before a hand", onGame(() -> PokerTableScreen.mySeat.countdown.timeLabel.isVisible()));
        before = onGame(() -> GameConfig.roomDetails.money);
        // The start button is pressed only once the room holds three players, waiting up to 10 s.
        await("the stand-in's players", () -> GameConfig.gameRoom.countPlayers() == 3, 10);
        click("ig-bgd");
        await("the deal", () -> PokerTableScreen.mySeat.cards.size() == 2, 20);
    }

    @Test
    public void checkAndCallThroughTheBoardToTheEnd() throws Exception {
        int board = 0;
        // Polls every 300 ms for at most 120 s, until the balance differs from the value read
        // before the deal.
        for (long end = System.currentTimeMillis() + 120000; onGame(() -> GameConfig.roomDetails.money) == before; Thread.sleep(300)) {
            assertTrue("the match ends", System.currentTimeMillis() < end);
            if (!onGame(() -> table.raiseButton.isLocked()))
                continue;
            // Board cards are the dealt cards minus my two hole cards, and the maximum keeps the
            // most seen, e.g. 7 dealt gives 5.
            board = Math.max(board, onGame(() -> table.dealtCards.size() - 2));
            // Calls when a call is offered, otherwise checks with the pass button.
            tap((table.callButton.isVisible() ? table.callButton : table.passButton).getButton());
        }
        assertEquals("the flop, the turn and the river", 5, board);
    }

    @Test
    public void foldMarksMyHandAndLosesTheAnte() throws Exception {
        await("my turn", () -> table.foldButton.isLocked(), 20);
        tap(table.foldButton.getButton());
        await("my hand folded while the others play on", () -> PokerTableScreen.mySeat.folded
                && findNow("db-xito-bobai") != null && GameConfig.roomDetails.money == before, 5);
        // Settlement must take exactly the room's bet amount from the balance read before the
        // deal.
        await("the ante lost", () -> GameConfig.roomDetails.money == before - GameConfig.gameRoom.betAmount, 60);
    }
}
