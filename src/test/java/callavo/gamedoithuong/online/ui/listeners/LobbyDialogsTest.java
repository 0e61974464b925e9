/*
 * Opens the Tiến Lên and Poker lobbies from a new account and works their dialogs. The invitation
 * test connects a second player with otherPlayer, and that player's requests make the table that
 * invites us. The other tests only click. fireTap is used where a tap would miss because of blank
 * art.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static callavo.gamedoithuong.online.GameRun.*;

import org.junit.Before;
import org.junit.Test;

import com.neovisionaries.ws.client.WebSocket;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.card2.PokerBoardScreen;
import callavo.gamedoithuong.online.card2.PokerTableScreen;
import callavo.gamedoithuong.online.taixiu.TaiXiuDialog;
import callavo.gamedoithuong.online.tienlen.TienlenBoardScreen;
import callavo.gamedoithuong.online.tienlen.TienlenScreen;

/** The dialogs of the card games' lobbies and tables: an invitation, the lobby chat, a buy-in, the game guide. */
public class LobbyDialogsTest {

    /**
     * Counts invitations in this JVM, so each inviter gets a new name: inviter1, inviter2 and so
     * on.
     */
    static int players;

    @Before
    public void newAccount() throws Exception {
        GameRun.newPlayer();
    }

    @Test
    public void invitationToAnotherPlayersNewTableSeatsUsThere() throws Exception {
        click("tienlen-game");
        awaitScreen(TienlenBoardScreen.class);
        // Closing the mini game first lets the invitation through.
        if (onGame(() -> TaiXiuDialog.active)) // a mini game open over the lobby holds invitations back
            click("db-ic-close");
        String name = "inviter" + ++players;
        // The second player sends these two requests to GameServerStub. The invitation shown must
        // name that player and the Tiến Lên ĐL game.
        WebSocket other = otherPlayer(name, "{\"mid\":1107,\"h3\":7}", "{\"mid\":1105,\"h5\":7,\"h7\":100}");
        find(name + " wdiv-mbc Tiến Lên ĐL");
        click("VÀO BÀN");
        awaitScreen(TienlenScreen.class);
        find(name);
        // Closes the second player's connection once we are seated at its table.
        other.disconnect();
    }

    @Test
    public void lobbyChatSendsALineAndShowsIt() throws Exception {
        click("tienlen-game");
        awaitScreen(TienlenBoardScreen.class);
        click("str-nc");
        click("wdc-nndc");
        type("wdip-mes", "chao ca nha");
        click("btn-enter-input");
        find("[#d9d1e3ff]chao ca nha"); // in the client's default colour for a line
    }

    @Test
    public void buyInSeatsUsWithTheChosenAmount() throws Exception {
        click("poker");
        awaitScreen(PokerBoardScreen.class);
        click("ban7");
        // The buy-in starts at 10.000 and each plus adds 10.000, so two taps give 30.000, which
        // the seat then shows as 30K.
        find("10.000");
        click("plus-icon");
        click("plus-icon");
        find("30.000");
        click("OK");
        awaitScreen(PokerTableScreen.class);
        find("30K"); // our seat's chips
    }

    @Test
    public void tableMenuGuideShowsTheRulesOfEachGame() throws Exception {
        click("tienlen-game");
        awaitScreen(TienlenBoardScreen.class);
        click("phongcho-btn-choingay");
        awaitScreen(TienlenScreen.class);
        click("quaylai-btn");
        click("ig-hdc");
        // Both games' guides share one rules text, and only the game's name in front of it
        // differs.
        String rules = " người, mức cược từ 100 đến 10000000. Vào bàn cần ít nhất 10 lần mức cược. Phí 2% tiền thắng.";
        find("Tiến lên: bàn 4" + rules);
        fireTap(find("phom-game")); // blank art: the tab's image, placed for real art's size, lies outside its list
        find("Phỏm: bàn 4" + rules);
        click("db-ic-close");
        click("ig-hdc"); // the menu stays open: the guide opens again with this table's rules
        find("Tiến lên: bàn 4" + rules);
    }
}
