/*
 * One account, made once for the class, opens Tài xỉu from the mini game menu and then the event
 * leaderboard from its banner. The test switches to the rules tab, checks that the ranking columns
 * go away, and closes the panel.
 */
package callavo.gamedoithuong.online.ui.ranking;

import static callavo.gamedoithuong.online.GameRun.*;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;

/** The event leaderboard, opened from the event banner of Tài xỉu: ranking tabs and the rules tab. */
public class LeaderboardPanelTest {

    /**
     * Runs once for the whole class, so its single test shares this account.
     */
    @BeforeClass
    public static void signUp() throws Exception {
        GameRun.newPlayer();
    }

    @Test
    public void eventBannerOpensTheLeaderboardAndItsTabs() throws Exception {
        click("db-minigame-icon");
        click("db-taixiu-icon");
        await("Tài xỉu open", () -> TaiXiuDialog.active, 10);
        click("minipoker/sukien_background");
        find("Thắng nhiều nhất");
        find("Người chơi"); // the first tab shows its ranking columns
        click("Thể lệ");
        find("Xếp hạng thắng nhiều nhất và chơi nhiều nhất Tài xỉu từ khi máy chủ thử chạy.");
        // The rules tab replaces the columns. Both waits allow for the change to show after the
        // click.
        await("the columns gone", () -> findNow("Người chơi") == null, 5);
        click("db-ic-close");
        await("the leaderboard closed", () -> findNow("Thể lệ") == null, 5);
    }
}
