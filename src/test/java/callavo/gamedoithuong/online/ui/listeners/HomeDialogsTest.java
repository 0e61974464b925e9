/*
 * Drives the home screen's dialogs through GameRun's helpers, which click and look up actors by
 * their text or label and read game state through onGame. Every test starts from a new account, so
 * balances, the mailbox and the welcome gift code start out the same each time. Two tests then
 * change GameServerStub's data or a system property to reach their case. welcomeCode is the shared
 * step that takes the gift code out of the welcome letter, and text reads a private label of a
 * panel through reflection for the cash-advance totals.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.listeners.LoginScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.stub.GameServerStub;
import callavo.gamedoithuong.online.stub.World;

/** The dialogs of the home screen's buttons, each on a new account against the stand-in. */
public class HomeDialogsTest {

    /**
     * Runs before each test, so no test sees the mail, codes or money that another one used.
     */
    @Before
    public void newAccount() throws Exception {
        GameRun.newPlayer();
    }

    /** Opens the welcome letter from the mail box and copies the gift code that it holds. */
    static String welcomeCode() throws Exception {
        click("offline-message");
        // The row is found through its "Đã nhận" text, and that label's parent group holds the
        // whole row.
        Group row = find("Đã nhận").getParent();
        tap(row.getChildren().peek()); // the row's touch area, on top of it
        // Copies the code, which is then read back from the clipboard through onGame, like the
        // other game state here.
        click("wdim-cpt");
        return onGame(() -> Gdx.app.getClipboard().getContents());
    }

    @Test
    public void mailReadsAndDeletesTheWelcomeLetter() throws Exception {
        String code = welcomeCode();
        // The letter's body must name the very code that was copied, together with the 50000 it
        // pays.
        find("Nhập mã quà tặng " + code + " để nhận 50000.");
        click("wdim-x");
        // wdp-dy answers the delete prompt, and wdim-htt must show after the letter is gone.
        click("wdp-dy");
        find("wdim-htt");
    }

    @Test
    public void giftCodeRefusesAnUnknownCodeAndTakesTheWelcomeLetters() throws Exception {
        String code = welcomeCode();
        click("db-ic-close"); // the mail window
        click("box-giftcode");
        // A code the server does not know is refused first, with the form left open. The welcome
        // letter's real code must then pay 50000.
        type("wdgc-mgc", "NOSUCHCODE");
        click("wdp-dy");
        find("Mã quà tặng không đúng hoặc đã dùng");
        type("wdgc-mgc", code);
        click("wdp-dy");
        find("Nhận 50000 từ mã quà tặng");
    }

    @Test
    public void missionsCheckInAndPointExchange() throws Exception {
        click("db-icon-nhiemvu");
        // tableView holds the MissionScreen whose tab actors are tapped directly below.
        MissionScreen missions = onGame(() -> ((HomeScreen) screen()).tableView);
        find("Chơi mini game trong ngày");
        tap(missions.tabList);
        find("Chơi 20 lượt Tài xỉu");
        tap(missions.tabLevel);
        find("1 wdnv-d");
        tap(missions.tabReward);
        find("1 str-d");
        // With no points earned yet, the exchange confirmed by wdp-dy must be refused.
        click("nv-d");
        click("wdp-dy");
        find("Không đủ điểm để đổi");
    }

    @Test
    public void eventsShowTheBanners() throws Exception {
        click("btn-sukien");
        EventDialog events = onGame(() -> ((HomeScreen) screen()).chatView);
        // The banners load after the dialog opens, so the test waits until there are exactly 5
        // before it taps the first.
        await("the banners", () -> events.banners.size() == 5, 10);
        tap(events.banners.get(0));
        find("Đua top Tài xỉu");
    }

    @Test
    public void settingsSwitchMusicAndSound() throws Exception {
        click("btn-setting-nomal2");
        // Both flags are read before the taps, so the check works whichever way a new account
        // starts.
        boolean music = onGame(() -> GameSettings.instance.musicEnabled), sound = onGame(() -> GameSettings.instance.soundEnabled);
        SettingsDialog settings = onGame(() -> screen().chatPanel);
        tap(settings.musicButton);
        tap(settings.soundIcon);
        assertEquals(!music, onGame(() -> GameSettings.instance.musicEnabled));
        assertEquals(!sound, onGame(() -> GameSettings.instance.soundEnabled));
    }

    @Test
    public void giftCodeFormChecksTheCodeFirst() throws Exception {
        click("box-giftcode");
        click("wdp-dy");
        find("wdgc-gckddt");
        type("wdgc-mgc", "ABCD");
        click("wdp-dy");
        find("wdgc-gckcx");
    }

    @Test
    public void cashAdvanceLendsByVipAndTakesRepayment() throws Exception {
        String name = onGame(() -> GameConfig.roomDetails.username);
        GameServerStub.run(() -> World.user(name).vip = 1); // the stand-in's VIP 1 lends up to 50000 for 8 %
        // The change made on the server reaches the client's roomDetails later, so the test waits
        // for it before it opens the advance.
        await("VIP 1", () -> GameConfig.roomDetails.vipLevel == 1, 10);
        click("ungtienbtn");
        find("8 %"); // the VIP 1 offer chosen
        click("btn-ung");
        click("wdp-dy");
        // Worked: 8 % of the 50000 lent is 4000, so a new account's 100000 becomes 100000 + 50000
        // − 4000 = 146000.
        await("the advance", () -> GameConfig.roomDetails.balance == 100000 + 50000 - 4000, 10);
        type("wdut-nsctn", "20.000");
        click("wdut-tn");
        // Repaying 20000 leaves 146000 − 20000 = 126000. The history tab then lists the 20.000,
        // and the totals must read 50.000, 20.000 and 50.000 − 20.000 = 30.000.
        await("the repayment", () -> GameConfig.roomDetails.balance == 126000, 10);
        click("lc-tab-ls");
        find("20.000");
        // the totals advanced, repaid and owed
        assertEquals("50.000 20.000 30.000", onGame(() -> text(screen().tablePanel, "firstValue") + " "
                + text(screen().tablePanel, "secondValue") + " " + text(screen().tablePanel, "thirdValue")));
    }

    /**
     * Reads a private Label field by name through reflection. getDeclaredField sees only fields
     * declared on the owner's own class, not inherited ones. A missing field throws, and so does
     * one that is not a Label, which fails the test.
     */
    static String text(Object owner, String label) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(label);
        f.setAccessible(true);
        return ((com.badlogic.gdx.scenes.scene2d.ui.Label) f.get(owner)).getText().toString();
    }

    @Test
    public void facebookLinkPaysItsBonus() throws Exception {
        // FacebookHelper builds its token from stub.facebookUser, so the link goes to this
        // account's own username. The signOut below clears any token cached by an earlier sign-in;
        // otherwise that token would be reused and the property ignored.
        System.setProperty("stub.facebookUser", onGame(() -> GameConfig.roomDetails.username));
        run(() -> FacebookHelper.getInstance().signOut());
        long gold = onGame(() -> GameConfig.roomDetails.balance);
        click("home-facebook");
        click("btn-link-fb");
        // Linking must pay 10000 on top of the balance read before the click.
        await("the bonus", () -> GameConfig.roomDetails.balance == gold + 10000, 10);
        System.clearProperty("stub.facebookUser");
    }

    @Test
    public void activationNoticeOffersTheActivationSms() throws Exception {
        String name = onGame(() -> GameConfig.roomDetails.username);
        // the notice comes again at the next login
        run(() -> screen().gameApp.showScreen(new LoginScreen(screen().gameApp)));
        // Logs the same account in again with its name and secret12, and awaitScreen then waits
        // for the home screen.
        type("login-name", name);
        type("login-mk", "secret12");
        click("btn-login");
        awaitScreen(HomeScreen.class);
        // The SMS log is taken before the login windows are closed with wdp-kh, and is then polled
        // for the line. For an account whose phone is not confirmed, AccountHandlers.enter sends
        // 8085 as r9 and "KH " plus the username as r6, which gives the expected "SMS to 8085: KH
        // name".
        List<String> sms = logged("SMS");
        closeLoginWindows("wdp-kh");
        await("the SMS", () -> sms.contains("SMS to 8085: KH " + name), 5);
    }
}
