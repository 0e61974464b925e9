/*
 * Plays the Đảo hải tặc slot from the home screen for one account opened once for the class, so
 * all tests share one MiniGameScreen and the MiniGameView singleton. spin() taps the spin button
 * and polls private fields, read by reflection, until a new result has played out; spinRound()
 * also closes a lucky box if one opened. Tests that change lines or stake put back 20 lines at 100
 * each, because other tests assume a spin costs 2000. Balances come from GameConfig.roomDetails,
 * read on the game's thread.
 */
package callavo.gamedoithuong.online.minigame;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.response.FiveReelsResponse;
import callavo.gamedoithuong.online.toast.Toast;
import callavo.gamedoithuong.online.ui.FlipButton;
import callavo.gamedoithuong.online.ui.LoadingIndicator;

/** Đảo hải tặc from the home screen against the stand-in: spin, lines and stake, lucky box, history, top, chat, practice. */
public class DaoHaiTacJobsTest {

    /**
     * reenter() replaces this, so it always refers to the screen currently open.
     */
    static MiniGameScreen screen;

    @BeforeClass
    public static void open() throws Exception {
        newPlayer();
        click("daohaitac-game");
        screen = awaitScreen(MiniGameScreen.class);
        // A horizontal scroll of 1 means the pane opens on the game view.
        assertEquals("the game view first", 1, onGame(() -> screen.scrollPane.getVisualScrollPercentX()), 0.01);
    }

    static MiniGameView view() {
        // The view is a singleton, so calling this after reenter() gives the fresh view.
        return MiniGameView.getInstance();
    }

    static long balance() throws Exception {
        return onGame(() -> GameConfig.roomDetails.balance);
    }

    /** What the view keeps of the last spin: its result and the balance the server gave. */
    static Object held(String name) throws Exception {
        return onGame(() -> heldNow(name));
    }

    /** The same, read on the game's thread. */
    static Object heldNow(String name) {
        try {
            // Private fields of MiniGameView are read reflectively, and a missing field becomes an
            // unchecked IllegalStateException that fails the test.
            Field f = MiniGameView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(view());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static long won() throws Exception {
        // The money the last spin won, taken from its result; meaningful only after a spin has
        // finished.
        return ((FiveReelResult) held("currentResult")).getMoney();
    }

    /** Spins and waits until the round is over or the lucky box opens; true for the lucky box. */
    static boolean spin() throws Exception {
        // The previous result object; a spin counts as done only once a different one is held.
        Object last = held("currentResult");
        fireTap(find("minigame/fm-btn_spin-sheet1")); // blank art swings the button off its place
        // the controls come back 5 s after the tap even while the round still shows: the round of a new result, played out
        await("the round", () -> heldNow("currentResult") != last && view().state == RotateState.STATE_DONOTHING
                && (!view().dimOverlay.isVisible() || findNow("minigame/luckybox") != null), 30);
        return findNow("minigame/luckybox") != null;
    }

    /** A spin that leaves the lucky box at once if it opens one. */
    static void spinRound() throws Exception {
        if (spin()) {
            // Leaves the bonus without picking, then waits for the overlay to drop so the controls
            // work again.
            click("minigame/thoat");
            await("the controls", () -> !view().dimOverlay.isVisible(), 10);
        }
    }

    /** Back to the home screen and into the game again, as a fresh view. */
    static void reenter() throws Exception {
        click("minigame/back");
        awaitScreen(HomeScreen.class);
        click("daohaitac-game");
        screen = awaitScreen(MiniGameScreen.class);
    }

    static void chooseLines(String mode) throws Exception {
        click("minigame/dong");
        // Clicks the mode button, then thoat closes the line chooser.
        click(mode);
        click("minigame/thoat");
    }

    /** Picks a stake tab and waits for its room's reply to set the total bet. */
    static void pickStake(FlipButton tab, long total) throws Exception {
        tap(tab.getFrontActor());
        // The total bet changes only when the stake's room answers; with 10 lines, the 1000 stake
        // gives 10000.
        await("the stake's room", () -> view().getWinTracker().getTotalBet() == total, 10);
    }

    @Test
    public void spinChargesTheLinesAndPaysTheResult() throws Exception {
        long before = balance();
        spinRound();
        // By default all 20 lines at 100 each are played, so a spin costs 2000.
        assertEquals(20 * 100, view().bet);
        // Both the balance the server sent with the result and the session balance equal the start
        // less 2000 plus the win.
        assertEquals(before - 2000 + won(), (long) held("pendingBalance"));
        assertEquals(before - 2000 + won(), balance());
    }

    @Test
    public void chosenLinesAndStakeAreWhatTheSpinCosts() throws Exception {
        // Odd lines only, 10 of the 20.
        chooseLines("minigame/dong-chan");
        // 10 lines at the second stake of 1000 cost 10000 a spin.
        pickStake(view().getJackpotBar().secondOption, 10 * 1000);
        assertEquals("1,3,5,7,9,11,13,15,17,19", onGame(() -> view().getWinTracker().getSelectedLines()));
        long before = balance();
        spinRound();
        assertEquals(before - 10 * 1000 + won(), (long) held("pendingBalance"));
        // Puts back 20 lines at 100 for the other tests.
        chooseLines("minigame/tat-ca");
        pickStake(view().getJackpotBar().firstOption, 20 * 100);
    }

    @Test
    public void luckyBoxOpensThePickedBoxThenTheRestWhenTimeRunsOut() throws Exception {
        // Spins until one spin opens a lucky box, and fails after 40 spins without one.
        for (int i = 0; !spin(); i++) {
            assertTrue("a lucky box within 40 spins", i < 40);
        }
        LuckyBoxView boxes = onGame(() -> findAll(LuckyBoxView.class).get(0));
        // Picks left before the tap.
        int picks = onGame(boxes::getSpinCount);
        long before = balance();
        Actor closed = find("minigame/box");
        tap(closed);
        // The tapped image sits in a TreasureBox, whose opened flag marks the reveal.
        TreasureBox picked = (TreasureBox) closed.getParent();
        await("the picked box", () -> picked.opened, 10);
        // The tap uses one pick.
        assertEquals(picks - 1, (int) onGame(boxes::getSpinCount));
        assertTrue(balance() > before);
        // Waits up to 60 s until the bonus removes itself from the stage, after the other boxes
        // open when time runs out.
        await("the other boxes and the end of the bonus", () -> boxes.getStage() == null, 60);
        // No picks remain at the end.
        assertEquals(0, boxes.getSpinCount());
        await("the controls", () -> !view().dimOverlay.isVisible(), 5);
    }

    @Test
    public void historyListsTheOwnSpins() throws Exception {
        spinRound();
        click("minigame/lich-su");
        // The row's amount 2.000 is the 2000 spin cost with a dot between thousands, found in a
        // label whose parent is a RecordRow.
        await("a row of the spin", () -> findAll(Label.class).stream()
                .anyMatch(l -> l.getParent() instanceof RecordRow && l.textEquals("2.000")), 10);
    }

    @Test
    public void topShowsTheBigWinsList() throws Exception {
        click("minigame/vinhdanh");
        // Done when exactly one list panel shows, no loading indicator remains and the honour
        // button takes taps again.
        await("the list", () -> findAll(TopWinnerPanel.class).size() == 1 && findAll(LoadingIndicator.class).isEmpty()
                && screen.honorButton.isTouchable(), 10);
    }

    @Test
    public void chatMessageComesBackToTheListAndStaysInItsHistory() throws Exception {
        click("minigame/message");
        click("wdc-nndc");
        type("wdip-mes", "xin chao DaoHaiTacJobsTest");
        click("btn-enter-input");
        await("the message in the chat", () -> said("xin chao DaoHaiTacJobsTest"), 10);
        // A fresh view has to load the message again from the chat history.
        reenter();
        await("the message in the chat history", () -> said("xin chao DaoHaiTacJobsTest"), 10);
    }

    static boolean said(String text) {
        // Matches the end of a label after a closing bracket, because the shown line puts
        // bracketed text before the message.
        return findAll(Label.class).stream().anyMatch(l -> l.getText().toString().endsWith("]" + text));
    }

    @Test
    public void practiceSpinLeavesTheBalance() throws Exception {
        click("minigame/choi-thu");
        long before = balance();
        spinRound();
        // The spin ran in practice mode and left the balance as it was.
        assertTrue(view().practiceMode);
        assertEquals(before, balance());
        click("minigame/real-that");
        assertFalse(view().practiceMode);
    }

    /** Seed 190 gives reels [3,0,4] [2,0,3] [3,0,3] [0,3,3] [1,3,2]: line 0 holds three 0s, line 19 four 3s. */
    @Test
    public void practiceResultPaysEachLineByItsSymbolsFromTheLeft() throws Exception {
        FiveReelsResponse r = onGame(() -> {
            // The builder's static Random is reseeded on the game's thread, so the reels come out
            // the same on every run.
            Field f = ResultBuilder.class.getDeclaredField("random");
            f.setAccessible(true);
            ((Random) f.get(null)).setSeed(190);
            // All 20 lines, numbered 0 to 19, are played.
            return new ResultBuilder().build("0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19");
        });
        assertEquals("0#19", r.getFisherManResult().getWinLineString());
        // The two winning lines add 2 and 15, times 100, giving 1700.
        assertEquals((2 + 15) * 100, r.getWinMoney());
    }

    @Test
    public void spinWithNoLineIsRefusedAndChargesNothing() throws Exception {
        // Starts from a fresh view, so line choices left by other tests do not matter.
        reenter();
        // chon-lai clears the chosen lines and leaves none.
        chooseLines("minigame/chon-lai");
        long before = balance();
        fireTap(find("minigame/fm-btn_spin-sheet1")); // blank art swings the button off its place
        // The refusal shows as a toast.
        await("the refusal", () -> !findAll(Toast.class).isEmpty(), 10);
        assertEquals(before, balance());
        // No round started, so the overlay stays down.
        assertFalse(view().dimOverlay.isVisible());
        // Puts back all 20 lines.
        chooseLines("minigame/tat-ca");
    }
}
