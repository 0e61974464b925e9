/*
 * Exercises the Dragon ball slot through its UI against the stub server, with one player and one
 * room shared by all tests of the class. enterFirstRoom reaches the room by hitting the overlay at
 * a fixed point. spin waits on private fields of BallGameScene, read by reflection. spinRound
 * closes the bonus boxes if they open, so the next test starts from idle controls. Tests that
 * change the chosen lines put all lines back at the end, and reenter goes home and back for a
 * fresh scene.
 */
package callavo.gamedoithuong.online.chat;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.toast.Toast;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

/** Dragon ball from the home screen against the stand-in: room, spin, lines, bonus boxes, history, top, chat, practice. */
public class DragonBallJobsTest {

    /**
     * Set on every entry, reenter included, so it names the current screen.
     */
    static DragonBallScreen screen;

    @BeforeClass
    public static void open() throws Exception {
        newPlayer();
        enterFirstRoom();
    }

    /** From the home screen into the game, then the left room (stake 100 a line) of its lobby. */
    static void enterFirstRoom() throws Exception {
        click("dragonball-game");
        screen = awaitScreen(DragonBallScreen.class);
        // The scroll pane must sit at 100% horizontally, the game view, before a room is chosen.
        assertEquals("the game view first", 1, onGame(() -> screen.scrollPane.getVisualScrollPercentX()), 0.01);
        // Hits the overlay stage at (300, 500), where the left room lies, and taps whatever actor
        // is there.
        Actor room = onGame(() -> screen.overlayStage.hit(300, 500, true));
        tap(room);
        // The stake is in place once the next bet equals 20 lines times 100, that is 2000.
        await("the room's stake", () -> scene().getPayoutTable().getNextBet() == 20 * 100, 10);
    }

    static BallGameScene scene() {
        return BallGameScene.getInstance();
    }

    static long balance() throws Exception {
        return onGame(() -> GameConfig.roomDetails.balance);
    }

    /** What the scene keeps of the last spin: its result and the balance the server gave. */
    static Object held(String name) throws Exception {
        // Moves the reflective read onto the game thread.
        return onGame(() -> heldNow(name));
    }

    /** The same, read on the game's thread. */
    static Object heldNow(String name) {
        try {
            // getDeclaredField sees only fields declared on BallGameScene itself; a missing name
            // surfaces as IllegalStateException.
            Field f = BallGameScene.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(scene());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static long won() throws Exception {
        // The win of the last spin, taken from the SpinResult held in the reel field.
        return ((SpinResult) held("reel")).getMoney();
    }

    /** Spins and waits until the round is over or the bonus boxes open; true for the boxes. */
    static boolean spin() throws Exception {
        // A new object in reel, compared with this one, tells that this spin's reply has arrived.
        Object last = held("reel");
        fireTap(find("dragonball/spin")); // blank art: a rotation about an origin sized for real art swings the button off its place
        // the controls come back 2 s after the tap even while the round still shows: the round of a new result, played out
        await("the round", () -> heldNow("reel") != last && scene().state == SpinState.STATE_DONOTHING
                && (!scene().disabledOverlay.isVisible() || findNow("dragonball/luckybox") != null), 30);
        // True exactly when the bonus boxes are on screen after the round settles.
        return findNow("dragonball/luckybox") != null;
    }

    /** A spin that leaves the bonus boxes at once if it opens them. */
    static void spinRound() throws Exception {
        // On bonus boxes, leaves them at once and waits up to 10 s for the overlay to clear.
        if (spin()) {
            click("dragonball/thoat");
            await("the controls", () -> !scene().disabledOverlay.isVisible(), 10);
        }
    }

    /** Back to the lobby (the game's back button), home (the lobby's) and into the game again, as a fresh scene. */
    static void reenter() throws Exception {
        // The game's back button is the first Image whose first listener is a BackListener; get()
        // fails if there is none.
        Image back = onGame(() -> findAll(Image.class).stream()
                .filter(i -> i.getListeners().size > 0 && i.getListeners().first() instanceof BackListener).findFirst().get());
        tap(back);
        click("dragonball/back");
        awaitScreen(HomeScreen.class);
        enterFirstRoom();
    }

    /**
     * Opens the lines panel, picks a mode by its label and closes the panel.
     */
    static void chooseLines(String mode) throws Exception {
        click("dragonball/dong");
        click(mode);
        click("dragonball/thoat");
    }

    @Test
    public void spinChargesTheLinesAndPaysTheResult() throws Exception {
        long before = balance();
        spinRound();
        // The default bet is all 20 lines at 100, so 2000 is charged.
        assertEquals(20 * 100, scene().betMoney);
        // Both the scene's pending win and the balance must be the old balance minus 2000 plus the
        // win, e.g. 10000 and a win of 500 give 8500.
        assertEquals(before - 2000 + won(), (long) held("pendingWin"));
        assertEquals(before - 2000 + won(), balance());
    }

    @Test
    public void chosenLinesAreWhatTheSpinCosts() throws Exception {
        chooseLines("Dòng chẵn");
        assertEquals("1,3,5,7,9,11,13,15,17,19", onGame(() -> scene().getPayoutTable().getSelectedLines()));
        long before = balance();
        spinRound();
        // Ten lines at 100 cost 1000 instead of 2000.
        assertEquals(before - 10 * 100 + won(), (long) held("pendingWin"));
        // Restores all lines for the tests that follow.
        chooseLines("Tất cả");
    }

    @Test
    public void bonusBoxesOpenThePickedBoxThenTheRestWhenTimeRunsOut() throws Exception {
        // Spins until a round opens the bonus boxes, failing after 40 spins.
        for (int i = 0; !spin(); i++) {
            assertTrue("bonus boxes within 40 spins", i < 40);
        }
        LuckyBoxGroup boxes = onGame(() -> findAll(LuckyBoxGroup.class).get(0));
        // Box count before the pick; opening one must lower it by one.
        int picks = onGame(boxes::getCount);
        long before = balance();
        Actor closed = find("dragonball/box");
        tap(closed);
        // The tapped actor sits inside a RewardBox, so its parent carries the opened flag.
        RewardBox picked = (RewardBox) closed.getParent();
        await("the picked box", () -> picked.opened, 10);
        assertEquals(picks - 1, (int) onGame(boxes::getCount));
        assertTrue(balance() > before);
        // When time runs out the rest open and the group leaves the stage, after which its count
        // reads 0.
        await("the other boxes and the end of the bonus", () -> boxes.getStage() == null, 60);
        assertEquals(0, boxes.getCount());
        await("the controls", () -> !scene().disabledOverlay.isVisible(), 5);
    }

    @Test
    public void historyListsTheOwnSpins() throws Exception {
        spinRound();
        click("dragonball/lich-su");
        // The history row shows the 2000 stake formatted as 2.000.
        await("a row of the spin", () -> findAll(Label.class).stream()
                .anyMatch(l -> l.getParent() instanceof HistoryRow && l.textEquals("2.000")), 10);
    }

    @Test
    public void topShowsTheBigWinsList() throws Exception {
        click("dragonball/boctien");
        // The list is ready when one RankPanel is shown and no loading indicator remains.
        await("the list", () -> findAll(RankPanel.class).size() == 1 && findAll(LoadingIndicator.class).isEmpty(), 10);
    }

    @Test
    public void chatMessageComesBackToTheListAndStaysInItsHistory() throws Exception {
        click("dragonball/message");
        click("wdc-nndc");
        type("wdip-mes", "xin chao DragonBallJobsTest");
        click("btn-enter-input");
        await("the message in the chat", () -> said("xin chao DragonBallJobsTest"), 10);
        // After a fresh scene the message must come back from the chat history.
        reenter();
        await("the message in the chat history", () -> said("xin chao DragonBallJobsTest"), 10);
    }

    static boolean said(String text) {
        // Chat lines end with ']' followed by the text, so the sender prefix before it is ignored.
        return findAll(Label.class).stream().anyMatch(l -> l.getText().toString().endsWith("]" + text));
    }

    @Test
    public void practiceSpinLeavesTheBalance() throws Exception {
        click("dragonball/choi-thu");
        long before = balance();
        spinRound();
        // Practice mode leaves the balance unchanged; the last tap switches back to real play.
        assertTrue(scene().isPlayFree);
        assertEquals(before, balance());
        click("dragonball/real-that");
        assertFalse(scene().isPlayFree);
    }

    @Test
    public void spinWithNoLineIsRefusedAndChargesNothing() throws Exception {
        reenter();
        // Clears every line, so the spin has nothing to charge.
        chooseLines("Chọn lại");
        long before = balance();
        fireTap(find("dragonball/spin")); // blank art swings the button off its place
        await("the refusal", () -> !findAll(Toast.class).isEmpty(), 10);
        assertEquals(before, balance());
        // The controls stay enabled after the refusal.
        assertFalse(scene().disabledOverlay.isVisible());
        chooseLines("Tất cả");
    }
}
