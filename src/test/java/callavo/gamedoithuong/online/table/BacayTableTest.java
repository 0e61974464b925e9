/*
 * Drives the Ba cây table end to end. Each test signs up a fresh player, logs in one or two extra
 * WebSocket players and seats the user at the banker's desk with sitAtABankersDesk; then it plays
 * and waits on the game state. That setup fills banker, other, before and me, which the tests and
 * leave read, so every test must call it first. The scripted players send raw JSON through send,
 * while the user acts by clicks on named actors and game state is read on the game thread via
 * onGame.
 */
package callavo.gamedoithuong.online.table;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.neovisionaries.ws.client.WebSocket;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.json.ServerMessage;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.network.SocketClient;

/** The Ba cây table from home: a banker's desk by play now, the side bets, the deal, the points and the result. */
public class BacayTableTest {

    /**
     * These are the sockets of the scripted players. JUnit builds a new instance for each test, so
     * other stays null in tests that seat only the banker.
     */
    private WebSocket banker, other;

    /**
     * Taken from the clock when the instance is built, so each test gets its own second player's
     * name with a suffix of at most five digits; otherSeat finds that player's seat by it.
     */
    private String otherName = "pl" + System.nanoTime() % 100000;

    /**
     * Captured once the seats are filled and before the start request, so every later money
     * comparison measures this match alone.
     */
    private long before, me;

    @Before
    public void signUp() throws Exception {
        GameRun.newPlayer();
    }

    /** The others leave; the stand-in's refill that their leaving started runs before the next test. */
    @After
    public void leave() throws Exception {
        banker.disconnect();
        if (other != null)
            other.disconnect();
        Thread.sleep(2500);
    }

    /**
     * Wraps the JSON text in a ServerMessage and encodes it the way the client does before sending
     * it on the scripted player's socket.
     */
    private static void send(WebSocket ws, String request) {
        ws.sendText(SocketClient.encodeRequest(new ServerMessage(request)));
    }

    /**
     * Another player opens a desk and holds its bank (and a second one sits there when asked); the
     * user plays now there, and the banker starts the match.
     */
    private BacayTableScreen sitAtABankersDesk(boolean withOther) throws Exception {
        String join = "{\"mid\":1105,\"h5\":1,\"h7\":100}";
        banker = otherPlayer("bk" + System.nanoTime() % 100000, "{\"mid\":1107,\"h3\":1}", join);
        if (withOther) {
            // Keeps the second login after the banker's, so the desk the banker opens exists when
            // the same join is sent again.
            Thread.sleep(500);
            other = otherPlayer(otherName, "{\"mid\":1107,\"h3\":1}", join);
        }
        click("bacay-game");
        awaitScreen(BacayBoardScreen.class);
        click("phongcho-btn-choingay");
        BacayTableScreen table = awaitScreen(BacayTableScreen.class);
        // Counts the user and the banker, plus the second player when asked; the start request
        // below goes out only after everyone is seated.
        await("the others' seats", () -> GameConfig.gameRoom.countPlayers() == (withOther ? 3 : 2), 10);
        before = onGame(() -> GameConfig.roomDetails.money);
        me = onGame(() -> GameConfig.roomDetails.userId);
        send(banker, "{\"mid\":1108}");
        await("the side bets", () -> BacayTableScreen.state == GameState.STATE_DATCUA, 10);
        return table;
    }

    private SeatView otherSeat(BacayTableScreen table) throws Exception {
        // Walks the room's player slots, skipping empty ones, and returns the seat whose user name
        // is otherName, or null when that player is not seated.
        return onGame(() -> {
            for (PlayerState p : GameConfig.gameRoom.players)
                if (p != null && otherName.equals(p.userName))
                    return table.getPlayer(p.id);
            return null;
        });
    }

    /** The second player's side bet with the user: 3 offers a biên (0 takes it back), 4 takes the user's. */
    private void otherBets(int kind, long amount) {
        // The user id in me fills the target field, so this must run after sitAtABankersDesk.
        send(other, "{\"mid\":1104,\"n1\":true,\"a0\":" + kind + ",\"g21\":" + me + ",\"e0\":" + amount + "}");
    }

    /** The banker's mark, a side bet against the bank changed from x3 to x2 (the latest counts), the deal, the result. */
    @Test
    public void playNowBetAgainstTheBankerDealAndResult() throws Exception {
        BacayTableScreen table = sitAtABankersDesk(false);
        assertTrue(onGame(() -> table.getPlayer(GameConfig.gameRoom.chuongId).chuongImage.isVisible()
                && GameConfig.gameRoom.chuongId != GameConfig.roomDetails.userId));
        click("bacay-dat");
        click("bacay-x3");
        // Waits for the x3 mark before changing the bet, so the change replaces a placed bet
        // instead of racing it.
        find("bacay-x3");
        click("bacay-dat");
        click("bacay-x2");
        await("the bet changed", () -> findNow("bacay-x3") == null && findNow("bacay-x2") != null, 5);
        // Three kê cards on the local seat mark the deal.
        await("the deal", () -> BacayTableScreen.localPlayer.keCards.size() == 3, 20);
        await("the result", () -> GameConfig.roomDetails.money != before, 30);
        long won = onGame(() -> GameConfig.roomDetails.money) - before;
        // Only two outcomes pass, a loss of exactly 300 or a gain of exactly 294; any other
        // balance change fails.
        assertTrue("won " + won, won == -300 || won == 294);
    }

    /**
     * Kê x4 on another player's hand; a biên offered and cancelled, which that player can then
     * no longer take; that player's biên taken from the list of offers; the result.
     */
    @Test
    public void sideBetsKeBienCancelAndAccept() throws Exception {
        BacayTableScreen table = sitAtABankersDesk(true);
        SeatView seat = otherSeat(table);
        click("bacay-ke");
        click("bacay-x4");
        // The kê total counts as shown only once it exists and is attached to a stage.
        await("the kê on that hand", () -> seat.keTotalImage != null && seat.keTotalImage.getStage() != null, 5);
        click("bacay-bien");
        click("bacay-x2");
        click("bacay-huy");
        find("bacay-bien");
        // Gives the cancel time to reach the server before the second player tries to take the
        // withdrawn biên and then offers its own.
        Thread.sleep(1000);
        otherBets(4, 0);
        otherBets(3, 100);
        click("bacay-accept");
        find("btn-bien-disable");
        assertNull(onGame(() -> seat.bienTotalImage));
        await("the result", () -> GameConfig.roomDetails.money != before, 40);
    }

    /** The point a seat shows: "n" and the point, or "bacay-muoi" for 10; -1 for none. */
    static int shownPoint(SeatView seat) {
        for (Actor a : seat.getChildren()) {
            // A non-Image child yields an empty name and an image with no name yields "null", and
            // neither matches. "n7" gives '7' - '0' = 7, and "bacay-muoi", the only longer match,
            // gives 10. The first matching child wins.
            String n = a instanceof Image ? "" + ((BaseDrawable) ((Image) a).getDrawable()).getName() : "";
            if (n.matches("n\\d|bacay-muoi"))
                return n.length() == 2 ? n.charAt(1) - '0' : 10;
        }
        return -1;
    }

    /**
     * The user uncovers a card of its hand by dragging the back off; at the end each hand shows its
     * points (the last digit of the sum of the faces dealt, 10 for 0), and the result follows them.
     */
    @Test
    public void pointsOfTheHandsDecideTheResult() throws Exception {
        BacayTableScreen table = sitAtABankersDesk(false);
        await("the deal", () -> BacayTableScreen.localPlayer.bienCards.size() == 3, 20);
        // Kept before the drag because an uncovered card leaves the stage, which is what the wait
        // below checks.
        Card cover = onGame(() -> BacayTableScreen.localPlayer.bienCards.get(0));
        Thread.sleep(500);
        run(() -> {
            // The press lands at the card's centre in stage coordinates; the drag and the release
            // are fired 150 units higher, all through the card's own listeners on the game thread.
            Vector2 at = cover.localToStageCoordinates(new Vector2(cover.getWidth() / 2, cover.getHeight() / 2));
            for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchDragged, InputEvent.Type.touchUp }) {
                InputEvent e = new InputEvent();
                e.setType(type);
                e.setStage(cover.getStage());
                e.setStageX(at.x);
                e.setStageY(at.y + (type == InputEvent.Type.touchDown ? 0 : 150));
                cover.fire(e);
            }
        });
        await("the card uncovered", () -> cover.getStage() == null, 5);
        int sum = onGame(() -> {
            int s = 0;
            for (Card c : BacayTableScreen.localPlayer.keCards)
                s += (Integer.parseInt(((BaseDrawable) c.frontImage.getDrawable()).getName().substring(5)) - 1) % 13 + 1;
            return s;
        });
        await("the result", () -> GameConfig.roomDetails.money != before, 30);
        int mine = onGame(() -> shownPoint(BacayTableScreen.localPlayer));
        int bank = onGame(() -> shownPoint(table.getPlayer(GameConfig.gameRoom.chuongId)));
        // The expected point keeps the last digit but turns 0 into 10: a sum of 20 gives 29 % 10 +
        // 1 = 10, and a sum of 13 gives 22 % 10 + 1 = 3.
        assertEquals((sum + 9) % 10 + 1, mine);
        // A higher point than the bank's must come with a higher balance, and an equal or lower
        // one with no gain.
        assertEquals(mine > bank, onGame(() -> GameConfig.roomDetails.money) > before);
    }

    /** A biên taken back stays in the list of offers; taking it shows the refusal. */
    @Test
    public void acceptingAWithdrawnBienShowsTheRefusal() throws Exception {
        sitAtABankersDesk(true);
        otherBets(3, 200);
        // The accept button appearing shows that the offer arrived before it is withdrawn.
        find("bacay-accept");
        otherBets(3, 0);
        // Lets the withdrawal reach the client before the user accepts, so the accept hits an
        // offer that is still listed but withdrawn.
        Thread.sleep(1000);
        click("bacay-accept");
        find("Không có lời mời đánh biên");
    }
}
