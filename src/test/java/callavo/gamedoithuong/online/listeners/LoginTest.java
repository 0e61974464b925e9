/*
 * Drives the login screen end to end through the GameRun helpers, signing in as one player created
 * for the whole class. Before any test runs, Gdx.net is replaced by a proxy that records openURI
 * arguments in a list and passes every other call to the previous Net, so the update and hotline
 * tests can check which link was opened. Each test starts from a freshly shown LoginScreen
 * obtained through login(auto). The @After step resets the saved login type to 0 and persists it,
 * so one test's saved login does not log the next test's screen in.
 */
package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.find;
import static callavo.gamedoithuong.online.GameRun.onGame;
import static callavo.gamedoithuong.online.GameRun.run;
import static callavo.gamedoithuong.online.GameRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

/** Logging in from the login screen: password, device, Facebook, by itself; forced update; hotline. */
public class LoginTest {

    /**
     * Username of the class's player, read on the game thread once; tests type it in or compare
     * the logged-in name against it.
     */
    static String name;

    /**
     * Shared by every test and never cleared, so tests check its size against an earlier count or
     * look at its last entry, not its whole content.
     */
    static final List<String> opened = new ArrayList<>();

    @BeforeClass
    public static void account() throws Exception {
        GameRun.newPlayer();
        name = onGame(() -> GameConfig.roomDetails.username);
        // links open here instead of in a browser or dialer
        Net net = Gdx.net;
        // The handler returns List.add's true for openURI and invokes the captured earlier Net for
        // all other methods; capturing net first keeps the proxy from calling itself.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class},
                (p, m, a) -> m.getName().equals("openURI") ? opened.add((String) a[0]) : m.invoke(net, a));
    }

    /** The login screen as a user gets back to it, with the auto-login box set as given. */
    static LoginScreen login(boolean auto) throws Exception {
        // Kept so the wait can tell the new screen apart from the current one, which may itself
        // already be a LoginScreen.
        BaseGameScreen before = GameRun.screen();
        run(() -> before.gameApp.showScreen(new LoginScreen(before.gameApp)));
        GameRun.await("a new login screen", () -> GameRun.screen() != before && GameRun.screen() instanceof LoginScreen, 10);
        LoginScreen login = (LoginScreen) GameRun.screen();
        // Tapping toggles the box, so it is tapped only when its state differs from the one asked
        // for.
        if (onGame(() -> login.autoLoginCheck.isChecked() != auto))
            GameRun.tap(login.autoLoginCheck);
        return login;
    }

    @After
    public void savedLoginBack() throws Exception {
        run(() -> {
            GameSettings.instance.loginType = 0;
            // Saving matters as well as setting: without it the value stored by a device or
            // Facebook login would still be there when a later login screen reads it.
            GameSettings.instance.saveLoginType();
        });
    }

    @Test
    public void passwordLogsIn() throws Exception {
        login(false);
        type("login-name", name);
        type("login-mk", "secret12");
        click("btn-login");
        awaitScreen(HomeScreen.class);
        assertEquals(name, onGame(() -> GameConfig.roomDetails.username));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        login(false);
        type("login-name", name);
        type("login-mk", "secret13");
        click("btn-login");
        find("Sai tên đăng nhập hoặc mật khẩu");
        type("login-mk", "");
        click("btn-login");
        find("lg-nmk");
        type("login-name", "");
        click("btn-login");
        find("lg-ntdn");
        assertTrue(GameRun.screen() instanceof LoginScreen);
        // a refusal leaves the form open to taps at once, with nothing sent that would answer
        Actor button = find("btn-login");
        assertTrue(onGame(() -> {
            Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
            return button.getStage().hit(centre.x, centre.y, true) == button;
        }));
    }

    @Test
    public void savedDeviceLoginLogsInAsGuest() throws Exception {
        // Set before the screen is created and with the box checked, so the new screen logs in by
        // device with nothing typed.
        run(() -> GameSettings.instance.loginType = 3);
        login(true);
        awaitScreen(HomeScreen.class);
        assertTrue(onGame(() -> GameConfig.roomDetails.username).startsWith("guest"));
    }

    @Test
    public void facebookLogsIn() throws Exception {
        login(false);
        click("btn-fb-login");
        awaitScreen(HomeScreen.class);
        assertEquals(1, GameSettings.instance.loginType);
    }

    @Test
    public void autoLoginBoxLogsInBySavedPassword() throws Exception {
        run(() -> {
            GameSettings.instance.userName = name;
            GameSettings.instance.password = "secret12";
        });
        login(false);
        // login(false) left the box unchecked; this tap checks it, and the saved name and password
        // set above are what log in.
        GameRun.tap(((LoginScreen) GameRun.screen()).autoLoginCheck);
        awaitScreen(HomeScreen.class);
        assertEquals(name, onGame(() -> GameConfig.roomDetails.username));
    }

    @Test
    public void oldRevisionShowsForcedUpdate() throws Exception {
        login(false);
        int before = opened.size();
        // Client info with its l8 entry set to 0, sent from the game thread, should bring up the
        // forced-update window.
        run(() -> ScreenTransitionGame.NetworkSender.send(RequestFactory.buildClientInfo().put("l8", 0)));
        find("wdcn-tt");
        click("wdcn-btn");
        assertEquals(before + 1, opened.size());
    }

    @Test
    public void hotlineLinkDials() throws Exception {
        login(false);
        // The hotline label reads "lg-hl " plus the game id, and the recorded dial link is "tel:"
        // plus the same id.
        click("lg-hl " + GameConfig.gameId);
        assertEquals("tel:" + GameConfig.gameId, opened.get(opened.size() - 1));
    }
}
