/*
 * Tests the dragon slot opened from the floating minigame button, using the DragonScene instance
 * fetched once after opening. chooseLines drives the lines panel and waits for it to close, and
 * spin taps the bet panel. Tests that change lines restore all lines at the end. The last test
 * skips the UI and calls DiceGame.spin directly 200 times, checking each reported winning line
 * against the chosen lines and the reel view.
 */
package callavo.gamedoithuong.online.dragon;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.DragonResponse;
import callavo.gamedoithuong.online.stub.World;

/** The dragon slot from the floating button. */
public class DragonTest {

    static DragonScene scene;

    @BeforeClass
    public static void open() throws Exception {
        GameRun.newPlayer();
        click("db-minigame-icon");
        click("dragon/db-dragon-icon");
        scene = onGame(DragonScene::getInstance);
        // A positive bet amount marks the room as loaded.
        await("the room", () -> scene.betManager.getMoney() > 0, 10);
    }

    static void chooseLines(String filter) throws Exception {
        click("dragon/line-number");
        click(filter);
        click("dragon/close");
        // The panel counts as closed once it has left the stage.
        await("the lines chosen", () -> DragonTablePanel.getInstance().getStage() == null, 5);
    }

    static void spin() throws Exception {
        GameRun.tap(scene.betPanel);
    }

    /** Odd lines chosen in the lines panel, a spin on them, the balance the stand-in keeps, the spin in the history. */
    @Test
    public void spinOnChosenLinesAndHistory() throws Exception {
        chooseLines("dragon/dongle");
        // Eight even line ids from 0 to 14, at 100 each, give the 800 bet.
        assertEquals("0,2,4,6,8,10,12,14", onGame(() -> scene.betManager.getSelectedIds()));
        assertEquals(800, scene.betManager.getMoney());
        spin();
        // First the spin state, then within 20 s its end, with no result showing and the client's
        // balance equal to the gold World holds for this user.
        await("the spin's reply", () -> scene.state == GameState.STATE_ROTATE, 10);
        await("the spin's end on the stand-in's balance", () -> scene.state != GameState.STATE_ROTATE && !scene.showingResult
                && GameConfig.roomDetails.balance == World.USERS.get((int) GameConfig.roomDetails.userId).gold, 20);
        GameRun.fireTap(scene.timeTab); // blank art: the board's transparent patch lies over this tab, sized for real art
        // The history tab must list the spin as eight lines.
        find("8 dòng");
        chooseLines("dragon/tatca");
    }

    /** With no line chosen the stand-in refuses the spin: the refusal shows, the balance stays and the spin button comes back. */
    @Test
    public void spinWithoutLinesIsRefused() throws Exception {
        chooseLines("dragon/bochon");
        long start = onGame(() -> GameConfig.roomDetails.balance);
        spin();
        // The refusal message must show, and within 5 s the bet panel becomes touchable again with
        // the balance unchanged.
        find("Chưa chọn dòng");
        await("the spin button back", () -> scene.betPanel.isTouchable() && GameConfig.roomDetails.balance == start, 5);
        chooseLines("dragon/tatca");
    }

    /** Free play scores on the machine: each line it reports won is a chosen line with three like symbols on it. */
    @Test
    public void freePlayReportsTheChosenLinesThatWon() throws Exception {
        List<Integer> chosen = Arrays.asList(0, 2, 4, 6, 8, 10, 12, 14);
        int wins = 0;
        for (int i = 0; i < 200; i++) {
            // Every free spin is on the same eight lines; a null win-line array counts as no win.
            DragonResponse r = onGame(() -> new DiceGame().spin("0,2,4,6,8,10,12,14"));
            int[] lines = callavo.gamedoithuong.online.model2.GameUtils.parseIntArray(r.getDragonResult().getWinLines());
            for (int line : lines == null ? new int[0] : lines) {
                assertTrue("line " + line, chosen.contains(line));
                // matchLine gives one row per reel of the pay line; all three must be
                // non-negative, that is, three like symbols on the line.
                int[] rows = scene.betManager.matchLine(WinLineBoard.getPayLine(line), r.getDragonResult().getView());
                assertTrue("line " + line, rows[0] >= 0 && rows[1] >= 0 && rows[2] >= 0);
                wins++;
            }
        }
        // At least one win over 200 spins, or the checks above never ran.
        assertTrue(wins > 0);
    }
}
