/*
 * Opens mini poker once for the class, through the floating minigame button and then its poker
 * icon, and waits until the stake buttons show. The tests compare the client's balance with the
 * gold that the World of GameServerStub keeps for the same user id. The refusal test lowers that
 * gold on the stub's thread and puts it back afterwards.
 */
package callavo.gamedoithuong.online.minipoker;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.findAll;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.run;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.stub.User;
import callavo.gamedoithuong.online.stub.World;

/** Mini poker from the floating button. */
public class MiniPokerTest {

    @BeforeClass
    public static void open() throws Exception {
        GameRun.newPlayer();
        click("db-minigame-icon");
        click("db-poker-icon");
        // The 1000 stake label appearing marks that the room's stakes have arrived.
        await("the room's stakes", () -> GameRun.findNow("1000") != null, 10);
    }

    /** A spin at the second stake; the balance the stand-in keeps; the spin in the history with its cards; the honours list. */
    @Test
    public void spinAtABetLevelHistoryAndTop() throws Exception {
        // Picks the 1000 stake.
        click("1000");
        click("minipoker/spin_normal");
        MiniPokerScreen screen = onGame(MiniPokerScreen::getInstance);
        // The spin counts as accepted once the screen enters STATE_ROTATE.
        await("the spin's reply", () -> screen.state == GameState.STATE_ROTATE, 10);
        // The round ends when the screen leaves rotation, no result is pending and the client's
        // balance matches the stub's gold for this user.
        await("the spin's end on the stand-in's balance", () -> screen.state != GameState.STATE_ROTATE && !screen.resultReady
                && GameConfig.roomDetails.balance == World.USERS.get((int) GameConfig.roomDetails.userId).gold, 20);
        GameRun.tap(screen.timeTab);
        // The history row of this spin holds five MarkedIcon cards, so exactly five means one spin
        // is listed.
        await("my spin in the history, with its five cards", () -> findAll(MarkedIcon.class).stream().filter(m -> m.getParent() instanceof ResultRow).count() == 5, 10);
        // blank art: the history window's close button lies under its list, the honours tab under a transparent image
        GameRun.fireTap(onGame(() -> GameRun.findIn(HistoryPanel.getInstance(), "db-ic-close")));
        // The win panel opens the honours list.
        GameRun.fireTap(screen.winPanel);
        // Done once a scroll pane inside RankingWindow exists.
        await("the honours list", () -> findAll(ScrollPane.class).stream().anyMatch(p -> p.isDescendantOf(RankingWindow.getInstance())), 10);
        GameRun.fireTap(onGame(() -> GameRun.findIn(RankingWindow.getInstance(), "db-ic-close")));
    }

    /** A spin the gold cannot pay is refused: the refusal shows and the spin button comes back. */
    @Test
    public void spinBeyondTheGoldIsRefused() throws Exception {
        // The stub's user is looked up by the session's user id, cast to int.
        User me = World.USERS.get((int) GameConfig.roomDetails.userId);
        // Kept so the gold can be restored for the other test.
        long gold = me.gold;
        // 50 gold is below the 100 stake picked next, so the spin cannot be paid.
        GameServerStub.run(() -> me.gold = 50);
        click("100");
        click("minipoker/spin_normal");
        find("Không đủ tiền");
        // The disabled spin button image goes away within 30 s when the button comes back.
        await("the spin button back", () -> GameRun.findNow("minipoker/disable-spin-button") == null, 30);
        // Restores the stub's gold, written on its thread.
        GameServerStub.run(() -> me.gold = gold);
    }
}
