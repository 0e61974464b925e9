package callavo.gamedoithuong.online.card;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

import callavo.gamedoithuong.online.model2.GameConfig;

/** The Phỏm table from home: play now, the owner's start, the deal, then the user's moves until the result. */
public class PhomTableTest {

    /**
     * With the stand-in's deck shuffled from seed 8 the user eats once, draws three times, lays a
     * meld down at the last turn, sends a card to a meld of the stand-in's player and discards four
     * times; a discard without a card and a second lay down are refused, and the refusal shows.
     */
    @Test
    public void playNowEatDrawSortLayDownSendDiscardToTheResult() throws Exception {
        newPlayer();
        click("phom-game");
        awaitScreen(PhomResponseHandler.class);
        click("phongcho-btn-choingay");
        awaitScreen(PhomScreen.class);
        await("two players of the stand-in", () -> GameConfig.gameRoom.countPlayers() == 3, 20);
        Field random = Class.forName("callavo.gamedoithuong.online.stub.Match").getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(8);
        click("ig-bgd");
        // The money is read after the start click; the loop ends once it differs, which is taken
        // as the result being settled.
        long before = onGame(() -> GameConfig.roomDetails.money);
        await("the deal", () -> PhomScreen.state == PhomState.STATE_DEAL_END, 30);
        int[] moves = new int[5]; // draw, eat, lay down, send, discard
        // Polls every 300 ms for two minutes at most. Each move adds a 1.5 s pause below for the
        // table to act on it, and a state with nothing to do skips that pause.
        for (long end = System.currentTimeMillis() + 120_000; onGame(() -> GameConfig.roomDetails.money) == before; Thread.sleep(300)) {
            assertTrue("the match ends", System.currentTimeMillis() < end);
            PhomState s = onGame(() -> PhomScreen.state);
            if (s == PhomState.STATE_PICK_OR_PHOM) {
                tap(card(PhomScreen.selectedCardId));
                moves[1]++;
            } else if (s == PhomState.STATE_PICK) {
                click("db-phom-cardboc");
                moves[0]++;
            } else if (moves[2] < 2 && onGame(() -> findNow("db-haphom")) != null) {
                click("db-haphom");
                if (++moves[2] == 2)
                    find("Bạn không có quân này");
            } else if (onGame(() -> findNow("db-guibai")) != null) {
                // Selects the first of the screen's pickedCards before sending it.
                tap(((PhomScreen) screen()).pickedCards.get(0));
                click("db-guibai");
                moves[3]++;
            } else if (onGame(() -> findNow("db-btn-danh")) != null) {
                // On the first discard turn the button is pressed with no card chosen, to bring up
                // the refusal; then the hand is sorted where that button shows, and its last card
                // is discarded.
                if (moves[4] == 0) {
                    click("db-btn-danh");
                    find("Bạn vui lòng chọn quân bài để đánh.");
                }
                if (onGame(() -> findNow("btn-arrange")) != null)
                    click("btn-arrange");
                tap(PhomScreen.currentSeat.cardList.lastElement());
                click("db-btn-danh");
                moves[4]++;
            } else
                continue;
            Thread.sleep(1500);
        }
        assertArrayEquals(new int[] { 3, 1, 2, 1, 4 }, moves);
        assertEquals("my seat shows my new money", (long) onGame(() -> GameConfig.roomDetails.money), (long) onGame(() -> PhomScreen.currentSeat.chips));
    }

    /**
     * Looks only at the main stage's top-level actors and skips hidden ones; gives null where none
     * has that index.
     */
    private static CardActor card(int id) {
        for (Actor a : screen().mainStage.getActors())
            if (a instanceof CardActor && ((CardActor) a).getIndex() == id && a.isVisible())
                return (CardActor) a;
        return null;
    }
}
