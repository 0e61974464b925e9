/*
 * Opens the prize screen from the home screen's prize bar for a fresh account before each test,
 * then exchanges cards through it. exchange() picks a card and confirms it. The tests then check
 * the gold taken, counted from the 100000 a new account starts with, and the rows of the history
 * tab.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;

/** Prize exchange from the home screen's prize bar: a telco card for gold, and its history. */
public class PrizeExchangeTest {

    /**
     * The prize screen, kept so tests can wait for its history tab to become touchable.
     */
    HistoryScreen prizes;

    @Before
    public void open() throws Exception {
        GameRun.newPlayer();
        click("btn-doithuong");
        prizes = awaitScreen(HistoryScreen.class);
    }

    void exchange(String card) throws Exception {
        click(card);
        // Confirms the picked card in its confirmation dialog.
        click("nv-d");
    }

    @Test
    public void exchangeTakesTheGoldAndShowsInHistory() throws Exception {
        exchange("cpvt 10K");
        // A 10K card costs 12000 gold, so 100000 drops to 88000.
        await("gold taken", () -> GameConfig.roomDetails.balance == 100000 - 12000, 10);
        // In scene2d an actor takes taps only when it is Touchable.enabled, so the test waits for
        // that before clicking the tab.
        await("history tab", () -> prizes.tabHistory.getTouchable() == Touchable.enabled, 10);
        click("tb-lichsu");
        find("Thẻ Viettel 10000");
    }

    @Test
    public void exchangesBeyondGoldOrTheDayAreRefused() throws Exception {
        // The 100K card is refused with its own message.
        exchange("cpvn 100K");
        find("gs-str-bkdcddt");
        click("db-ic-close"); // a refusal leaves the confirmation open
        exchange("cpmb 50K");
        // The 50K card is refused with a message naming 50.000.
        find("gs-str-scsdtplh 50.000 text");
        click("db-ic-close");
        exchange("cpmb 10K");
        // The first 10K card still goes through and takes 12000.
        await("gold taken", () -> GameConfig.roomDetails.balance == 100000 - 12000, 10);
        exchange("cpvt 10K");
        // A second exchange on the same day is refused.
        find("Hết lượt đổi thưởng hôm nay");
        // Only the single 12000 stays taken.
        assertEquals(100000 - 12000, GameConfig.roomDetails.balance);
    }
}
