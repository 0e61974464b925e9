/*
 * Drives the home screen's transfer form between two fresh accounts, and changes the world of
 * GameServerStub to set VIP levels. The @Before step creates the receiver first and then signs up
 * the sender, so every test acts as the second account while the first account's names are kept in
 * fields. open() raises the sender's VIP level on the stub and waits for the client to learn it
 * before it opens the form. enter() fills one field at a time. Each new account starts with 100000
 * gold, and the balance checks count from that.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.run;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.stub.World;

/** Money transfer from the home screen to another player, and its history. */
public class MoneyTransferTest {

    /**
     * The first account's username, typed as the recipient, and its display name, which the
     * history must show.
     */
    String receiver, receiverNickname;

    @Before
    public void twoAccounts() throws Exception {
        GameRun.newPlayer();
        receiver = onGame(() -> GameConfig.roomDetails.username);
        receiverNickname = onGame(() -> GameConfig.roomDetails.nickname);
        // The second sign-up replaces the logged-in account, so from here GameConfig.roomDetails
        // describes the sender.
        GameRun.newPlayer();
    }

    /** Opens the transfer screen of an account of this VIP level. */
    TabbedLobbyScreen open(int vip) throws Exception {
        String me = onGame(() -> GameConfig.roomDetails.username);
        // The level is written on the stub's thread and reaches the client only through the home
        // screen's later info request.
        GameServerStub.run(() -> World.user(me).vip = vip);
        // the home screen asks for the account's info 5 s of drawn time after it opens
        await("VIP " + vip + " known", () -> GameConfig.roomDetails.vipLevel == vip, 40);
        click("btn-chuyentien");
        TabbedLobbyScreen screen = awaitScreen(TabbedLobbyScreen.class);
        // A positive profitValue marks that the form's limits have arrived; the form is used only
        // after that.
        await("limits", () -> screen.profitValue > 0, 10);
        return screen;
    }

    /** Types into a field of the form through the game's own entry panel, over what it held. */
    static void enter(String field, String text) throws Exception {
        click(field);
        // Twelve backspaces come first, so a field holding up to twelve characters is cleared
        // before the new text. Each character goes to the input processor that is current on the
        // game's thread, which is the entry panel the click opened.
        run(() -> ("\b\b\b\b\b\b\b\b\b\b\b\b" + text).chars().forEach(c -> Gdx.input.getInputProcessor().keyTyped((char) c)));
        // Confirms the panel, so its text lands in the form field.
        click("btn-enter-input");
    }

    @Test
    public void transferSendsGoldAndShowsInHistory() throws Exception {
        open(1);
        enter("str-sc", "20000");
        enter("str-tnn", receiver);
        click("tb-ct");
        click("wdfmcf-c");
        // The 100000 starting gold less the 20000 sent leaves 80000 once the server confirms.
        await("gold sent", () -> GameConfig.roomDetails.balance == 100000 - 20000, 10);
        click("tb-lsc");
        find(receiverNickname); // the history shows the display name
    }

    @Test
    public void transfersOutOfTheRulesAreRefused() throws Exception {
        // At VIP 0 the transfer is refused before any amount is checked, and the message names
        // level 1.
        open(0);
        click("tb-ct");
        find("str-bpdv 1 str-bpdv1");
        // Leaving and reopening at VIP 1 waits again for the new level to reach the client.
        click("quaylai-btn");
        awaitScreen(HomeScreen.class);
        open(1);
        click("tb-ct");
        // An empty amount is refused first; after an amount is set, a missing recipient is
        // refused.
        find("str-sckhl");
        enter("str-sc", "5000");
        click("tb-ct");
        find("str-nnkhl");
        enter("str-tnn", "nobody-here");
        click("tb-ct");
        // 5000 is refused for being under 10.000, even with a recipient set.
        find("str-gdttl 10.000 text");
        enter("str-sc", "95000");
        click("tb-ct");
        // 95000 of the 100000 gold is refused with another message that names 10.000.
        find("str-scsgd 10.000");
        enter("str-sc", "20000");
        click("tb-ct");
        // 20000 passes every client check, so the confirmation goes to the server, which refuses
        // the unknown recipient.
        click("wdfmcf-c");
        find("Không có người nhận này");
        // The refusal leaves the 100000 starting gold untouched.
        assertEquals(100000, GameConfig.roomDetails.balance);
    }
}
