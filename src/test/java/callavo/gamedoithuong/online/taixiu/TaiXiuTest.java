/*
 * Tests the Tài xỉu mini-game. One player is signed up for the whole class and the dialog is
 * opened once from the floating button, so both tests share it. Each test waits through
 * awaitBetting for a fresh round before betting and compares balances with the value it returns. A
 * second socket player supplies the opposing bet where a round must be settled.
 */
package callavo.gamedoithuong.online.taixiu;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.run;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.stub.World;

/** Tài xỉu, which opens after the first login, on the stand-in's short rounds. */
public class TaiXiuTest {

    /**
     * Set once in open and read by both tests, which run in no fixed order.
     */
    static String name;

    static TaiXiuDialog dialog;

    @BeforeClass
    public static void open() throws Exception {
        GameRun.newPlayer();
        name = onGame(() -> GameConfig.roomDetails.nickname);
        click("db-minigame-icon");
        click("db-taixiu-icon");
        await("Tài xỉu open", () -> TaiXiuDialog.active, 10);
        dialog = onGame(TaiXiuDialog::getInstance);
    }

    /** Betting open with time for the taps of a bet: at least 7 of the stand-in's 10 s left (the dialog's tick). */
    static long awaitBetting() throws Exception {
        await("betting open", () -> BaseGameScreen.currentState == GameState.STATE_DATCUA && dialog.taiPanel.isTouchable()
                && GameConfig.tableIndex >= 7, 30);
        // This balance is the baseline each test subtracts its bet from.
        return onGame(() -> GameConfig.roomDetails.balance);
    }

    /**
     * Taps the actor itself instead of looking one up by name.
     */
    static void clickNow(Actor actor) throws Exception {
        GameRun.tap(actor);
    }

    /** A bet on tài against another player's on xỉu; the result's balance; history, top, the session, chat. */
    @Test
    public void betRoundHistoryTopSessionAndChat() throws Exception {
        // The session is read before betting so the history tab can be searched for it after the
        // round.
        long start = awaitBetting(), session = onGame(() -> dialog.gameState.getExpiry());
        com.neovisionaries.ws.client.WebSocket other = GameRun.otherPlayer("xiu" + name, "{\"mid\":1801,\"a0\":3,\"g20\":0,\"h7\":1000,\"h8\":1}");
        clickNow(dialog.taiPanel);
        click("1.000");
        click("taixiu-btn-dongy");
        await("the bet taken", () -> GameConfig.roomDetails.balance == start - 1000 && dialog.getTaiPot() == 1000, 10);
        // The round counts as settled when the count reaches 6 and the client's balance equals the
        // gold that World.USERS holds for this user id.
        await("the result on the stand-in's balance", () -> dialog.gameState.getCount() == 6
                && GameConfig.roomDetails.balance == World.USERS.get((int) GameConfig.roomDetails.userId).gold, 30);
        // Closed only after settling, since its bet is the one set against the user's.
        other.disconnect();
        clickNow(dialog.timeTab);
        find("# " + session);
        // blank art: the close buttons of these windows lie under their lists
        GameRun.fireTap(onGame(() -> GameRun.findIn(RankingPanel.getInstance(), "db-ic-close")));
        clickNow(dialog.cupTab);
        find(name);
        GameRun.fireTap(onGame(() -> GameRun.findIn(LeaderboardPopup.getInstance(), "db-ic-close")));
        awaitBetting();
        // Takes the first history cell present, tài or xỉu; its parent display's result indexes
        // historyList for the match number that the detail view shows.
        Actor cell = onGame(() -> GameRun.findNow("taixiu-tai") != null ? GameRun.findNow("taixiu-tai") : GameRun.findNow("taixiu-xiu"));
        clickNow(cell);
        find("tx-lsp-p" + onGame(() -> dialog.historyList.get(((TaiXiuDisplay) cell.getParent()).result).matchNum));
        // The message count is taken before sending, so any new line counts as the user's emoji.
        int lines = onGame(() -> dialog.extraButton.messages.size());
        click("db-chat-emo");
        click("wdc-emo1");
        await("my chat line", () -> dialog.extraButton.messages.size() > lines, 10);
    }

    /** A bet beyond the balance is refused and shown; one typed on the keypad that no one matches comes back. */
    @Test
    public void refusedBetKeypadBetAndRefund() throws Exception {
        long start = awaitBetting();
        clickNow(dialog.taiPanel);
        click("20M");
        click("taixiu-btn-dongy");
        find("Không đủ tiền");
        // Neither the pot nor the pending amount on the tài panel keeps the refused bet.
        assertEquals(0, (long) onGame(() -> dialog.getTaiPot() + dialog.taiPanel.getAmount()));
        click("tx-btn-cs");
        clickNow(dialog.betPanel.digit1Button);
        // The keypad's 1 followed by its dot button must make a 1,000 bet, as the wait below
        // checks.
        clickNow(dialog.betPanel.dotButton);
        click("taixiu-btn-dongy");
        await("the typed bet taken", () -> GameConfig.roomDetails.balance == start - 1000 && dialog.getTaiPot() == 1000, 10);
        click("tx-btn-cn");
        // No one bets on xỉu in this test, and the balance must return to its value from before
        // the bet.
        await("the refund", () -> GameConfig.roomDetails.balance == start, 30);
    }
}
