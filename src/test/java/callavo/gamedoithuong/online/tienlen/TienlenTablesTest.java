/*
 * Plays a whole match of Tiến lên and of its solo variant through the shared playMatch. It plays
 * now from the game's lobby, starts the match and waits for a 13-card deal. It then acts each time
 * the play button appears, until the balance changes or four minutes pass. Both table classes must
 * be TienlenScreen subclasses, as playMatch's bound requires.
 */
package callavo.gamedoithuong.online.tienlen;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import callavo.gamedoithuong.online.game.table.TableScreen;
import callavo.gamedoithuong.online.game.table.TienlenSoloBoardScreen;
import callavo.gamedoithuong.online.lobby.LobbyScreen;
import callavo.gamedoithuong.online.model2.GameConfig;

/** Tiến lên and Tiến lên solo: from home to a table, the deal, the user's moves, the end of the match. */
public class TienlenTablesTest {

    @Before
    public void home() throws Exception {
        newPlayer();
    }

    @Test
    public void tienlenTable() throws Exception {
        playMatch("tienlen-game", TienlenBoardScreen.class, TienlenScreen.class);
    }

    @Test
    public void tienlenSoloTable() throws Exception {
        playMatch("tienlensolo-game", TienlenSoloBoardScreen.class, TableScreen.class);
    }

    /** Play now, start as the owner, see the deal, then play the highest card, or skip when the stand-in refuses it, until the match ends. */
    private static void playMatch(String icon, Class<? extends LobbyScreen> lobby, Class<? extends TienlenScreen> table)
            throws Exception {
        click(icon);
        awaitScreen(lobby);
        click("phongcho-btn-choingay");
        awaitScreen(table);
        click("ig-bgd");
        long before = onGame(() -> GameConfig.roomDetails.money);
        await("the deal", () -> TienlenScreen.selfPlayer.hand.size() == 13, 60);
        int plays = 0;
        long end = System.currentTimeMillis() + 240_000;
        // Leaves quietly at the deadline, and the balance assertion below then fails.
        while (onGame(() -> GameConfig.roomDetails.money) == before && System.currentTimeMillis() < end) {
            if (onGame(() -> findNow("db-btn-danh")) != null) {
                int left = onGame(() -> TienlenScreen.selfPlayer.hand.size());
                tap(TienlenScreen.selfPlayer.hand.lastElement());
                click("db-btn-danh");
                Thread.sleep(1000);
                // After a second the hand has shrunk only if the play was taken; otherwise the
                // refusal must show and the turn is skipped.
                if (onGame(() -> TienlenScreen.selfPlayer.hand.size()) < left)
                    plays++;
                else {
                    find("Bộ bài không chặn được bài trước");
                    click("db-btn-bobai");
                }
            }
            Thread.sleep(300);
        }
        assertTrue("the user played", plays > 0);
        assertNotEquals("the balance after the match", before, (long) onGame(() -> GameConfig.roomDetails.money));
        // The user must still be on the table screen after the result.
        assertTrue(table.isInstance(screen()));
    }
}
