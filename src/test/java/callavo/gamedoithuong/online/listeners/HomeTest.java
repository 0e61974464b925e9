/*
 * Covers the home screen of a new account. Two tests sign up without a nickname and go through the
 * naming dialog. The others use newPlayer, which returns the HomeScreen, to check the jackpot
 * panel and the news and to open a lobby. shows walks the actor tree for a jackpot counter that is
 * not zero.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.await;
import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.closeLoginWindows;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.findNow;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.tienlen.TienlenBoardScreen;
import callavo.gamedoithuong.online.ui.CoinCounterGroup;

/** The home screen of a new account: nickname, news, jackpots, game list and choosing a game. */
public class HomeTest {

    /**
     * Built from the process id modulo 10000, so it is at most 8 characters, e.g. pid 123456 gives
     * nick3456.
     */
    static final String nick = "nick" + ProcessHandle.current().pid() % 10000;

    @Test
    public void firstLoginAsksForANicknameOnce() throws Exception {
        GameRun.signUpNewAccount();
        type("ac-ntnv", nick);
        click("wdst-x");
        // Waits up to 10 s for the accepted nickname to reach the client state.
        await("nickname", () -> nick.equals(GameConfig.roomDetails.nickname), 10);
        await("name dialog gone", () -> findNow("ac-tt-tdn") == null, 5);
        closeLoginWindows("wdp-ds"); // which the home screen opens once the name is set
    }

    @Test
    public void refusedNicknameKeepsTheDialog() throws Exception {
        GameRun.signUpNewAccount();
        // A 19-character name is refused: the error shows, the dialog stays and the nickname stays
        // empty.
        type("ac-ntnv", "a-nickname-too-long");
        click("wdst-x");
        find("Tên hiển thị dài từ 1 đến 16 ký tự");
        assertNotNull(findNow("ac-tt-tdn"));
        assertEquals("", onGame(() -> GameConfig.roomDetails.nickname));
    }

    @Test
    public void homeShowsNewsAndJackpots() throws Exception {
        HomeScreen home = GameRun.newPlayer();
        // Waits up to 20 s for any jackpot counter to leave zero.
        await("jackpots", () -> shows(home.roomView), 20);
        click("home-tt");
        find("Máy chủ thử");
    }

    @Test
    public void choosingAGameOpensItsLobby() throws Exception {
        GameRun.newPlayer();
        click("tienlen-game");
        awaitScreen(TienlenBoardScreen.class);
    }

    /** Whether some jackpot counter of the panel has a value. */
    static boolean shows(Actor a) {
        // A counter shows when its label text is anything but "0".
        if (a instanceof CoinCounterGroup)
            return !((CoinCounterGroup) a).getValueLabel().getText().toString().equals("0");
        // Groups recurse depth-first and stop at the first counter that shows; any other actor
        // gives false.
        if (a instanceof Group)
            for (Actor c : ((Group) a).getChildren())
                if (shows(c))
                    return true;
        return false;
    }
}
