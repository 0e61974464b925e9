/*
 * Plays the Xì tố table. Before each test a new player plays now, starts the match, waits for two
 * dealt cards and picks the first to show, which the client moves to the second slot. The tests
 * then loop on the table's buttons until the balance captured in before changes, reading game
 * state on the game thread via onGame.
 */
package callavo.gamedoithuong.online.table2;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;

/** The Xì tố table from home: play now, the owner's start, the deal and the card to show; then a raise or a fold. */
public class XitoTableTest {

    GameTableScreen table;

    long before;

    @Before
    public void startAndShowACard() throws Exception {
        GameRun.newPlayer();
        click("xito-game");
        awaitScreen(XitoBoardScreen.class);
        click("phongcho-btn-choingay");
        table = awaitScreen(GameTableScreen.class);
        before = onGame(() -> GameConfig.roomDetails.money);
        // The three are the user and the two others that the server seats.
        await("the stand-in's players", () -> GameConfig.gameRoom.countPlayers() == 3, 10);
        click("ig-bgd");
        await("the deal", () -> GameTableScreen.mySeat.cards.size() == 2, 20);
        find("CHỌN QUÂN BÀI");
        int shown = onGame(() -> GameTableScreen.mySeat.cards.get(0).getCardId());
        click("card_" + shown);
        await("the shown card moved last", () -> GameTableScreen.mySeat.cards.get(1).getCardId() == shown
                && findNow("CHỌN QUÂN BÀI") == null, 10);
    }

    /** A raise of half the pot, then follows or passes until the result changes the balance and shows the hands. */
    @Test
    public void raiseHalfThePotAndPlayToTheEnd() throws Exception {
        boolean raised = false;
        // Polls every 300 ms until the balance moves and fails once 120 s have passed.
        for (long end = System.currentTimeMillis() + 120000; onGame(() -> GameConfig.roomDetails.money) == before; Thread.sleep(300)) {
            assertTrue("the match ends", System.currentTimeMillis() < end);
            // The raise button reports locked on the user's turn, as the fold test also assumes;
            // on other polls nothing is done.
            if (!onGame(() -> table.raiseButton.isLocked()))
                continue;
            if (!raised) {
                long pot = onGame(() -> GameConfig.gameRoom.potAmount), call = onGame(() -> GameConfig.gameRoom.gameTime);
                fireTap(find("1/2")); // blank art: the bet panel's background lies over its presets
                tap(table.raiseButton.getButton());
                // The expected pot adds the value read from gameTime plus half of pot plus that
                // value, with integer division: a pot of 1000 and a value of 200 give 1000 + 600 +
                // 200 = 1800.
                await("the half-pot raise in the pot", () -> GameConfig.gameRoom.potAmount == pot + (pot + call) / 2 + call, 5);
                find("db-xito-to");
                raised = true;
            } else
                tap((table.followButton.isVisible() ? table.followButton : table.skipRaiseButton).getButton());
        }
        await("every hand shown undimmed", () -> findNow("mini/mark-big") == null, 3);
    }

    @Test
    public void foldTurnsMyHandDownAndLosesTheAnte() throws Exception {
        await("my turn", () -> table.foldButton.isLocked(), 20);
        tap(table.foldButton.getButton());
        // Folding leaves the balance untouched at first; the ante comes off only when the match
        // ends.
        await("my hand turned down while the others play on", () -> GameTableScreen.mySeat.allIn
                && GameConfig.roomDetails.money == before, 5);
        await("the ante lost", () -> GameConfig.roomDetails.money == before - GameConfig.gameRoom.betAmount, 60);
    }
}
