/*
 * Exercises every tab of the account window reached from the home screen's avatar, including the
 * refusals each form makes and the state a refusal leaves behind. Before each test a new player is
 * created and the window is opened through openAccount, which waits for the home screen's first
 * user-info request and then for the profile to load. submit types hint and text pairs into fields
 * and clicks a button, otp reads the latest code for the current user, and verifyPhone combines
 * them to verify a phone and turn OTP on. Balances are checked as formatted text, starting from
 * the new player's 100.000.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import callavo.gamedoithuong.online.listeners.HomeScreen;
import callavo.gamedoithuong.online.listeners.LoginScreen;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.stub.UserData;

/** The account window, opened from the home screen's avatar, each of its tabs, and their refusals. */
public class AccountScreenTest {

    /**
     * A new player for each test keeps one test's verified phone, safe balance or password change
     * from reaching the next.
     */
    @Before
    public void openProfile() throws Exception {
        newPlayer();
        openAccount();
    }

    /** Clicks the home screen's avatar and waits until the profile from the server is shown. */
    static void openAccount() throws Exception {
        // 5 s after it opens, the home screen asks once for the user's info, whose reply turns the
        // account window back to its first page: a user who opened it sooner sees that happen
        java.lang.reflect.Field firstFrame = callavo.gamedoithuong.online.listeners.HomeScreen.class.getDeclaredField("firstFrame");
        // getDeclaredField with setAccessible lets the flag be read whatever its access level.
        firstFrame.setAccessible(true);
        await("the home screen's user info", () -> {
            try {
                // Polled on the current screen until the flag reads false; the checked exception
                // is wrapped so the condition throws only unchecked ones.
                return !firstFrame.getBoolean(screen());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 10);
        // Leaves 300 ms for the user-info reply to arrive before the window is opened.
        Thread.sleep(300);
        click("home-avatar");
        // The profile counts as loaded once the screen's toastMenu exists and is hidden again.
        await("the profile", () -> screen().toastMenu != null && !screen().toastMenu.isVisible(), 10);
    }

    static String user() throws Exception {
        // Read afresh on every call, so it follows the account after newPlayer or a new login.
        return onGame(() -> GameConfig.roomDetails.username);
    }

    /** The OTP the stand-in made last, which it shows on its console for want of an SMS gateway. */
    static String otp() throws Exception {
        return UserData.otpOf(user());
    }

    /** Types into the fields with these hints (hint, text, ...), then clicks the button. */
    static void submit(String button, String... hintsAndTexts) throws Exception {
        // Steps two at a time, so an odd count fails with an index past the end. For example,
        // submit("wdp-dy", "wdip-nmkc", "secret12") types secret12 into wdip-nmkc, then clicks
        // wdp-dy; with no pairs it only clicks. Fields not named keep their earlier text.
        for (int i = 0; i < hintsAndTexts.length; i += 2)
            type(hintsAndTexts[i], hintsAndTexts[i + 1]);
        click(button);
    }

    /** Phone number and OTP on the safe tab's first side tab, which turns OTP on. */
    static void verifyPhone(String phone) throws Exception {
        click("p-tb-bm");
        submit("wdp-t", "wdip-nsdt", phone);
        find("str-nmotp");
        // otp() is read only after the OTP field has appeared, once the phone request has made a
        // code.
        submit("wdp-kh", "str-nmotp", otp());
        find("wdp-p-b3");
    }

    @Test
    public void profileShowsTheAccount() throws Exception {
        find("(" + user() + ")");
        find("100.000");
        find("wdp-ccn");
    }

    @Test
    public void avatarChange() throws Exception {
        // Gives a value from 1 to 17 that differs from any current avatar in that range: avatar 5
        // picks 6, and avatar 17 wraps to 1.
        int pick = onGame(() -> GameConfig.roomDetails.avatar) % 17 + 1;
        click("p-tb-tc");
        click(String.valueOf(pick));
        find("ps-bddatc");
        assertEquals(pick, (int) onGame(() -> GameConfig.roomDetails.avatar));
    }

    @Test
    public void passwordChange() throws Exception {
        click("p-tb-mk");
        submit("wdp-dy", "wdip-nmkc", "secret12", "wdip-nmkm", "secret34", "wdp-nlmkm", "secret34");
        find("Cập nhật thành công");
    }

    @Test
    public void contactChangeShowsInTheProfile() throws Exception {
        click("p-tb-tt");
        submit("wdp-dy", "wdip-nsdt", "0912345678", "wdip-ndcem", "me@mail.vn");
        find("str-cntttc");
        find("me@mail.vn");
        find("0912345678");
        click("btn-xt"); // the phone, not yet verified, offers its verification; cancel closes it
        find("str-nccmdx");
        click("HỦY");
        // Polls findNow until the key is gone, so the prompt must actually close.
        await("the prompt closed", () -> findNow("str-nccmdx") == null, 5);
    }

    @Test
    public void phoneVerificationThenOtpOffAndOn() throws Exception {
        verifyPhone("0912345678");
        assertEquals(1, (int) onGame(() -> GameConfig.roomDetails.phoneVerified));
        // The first click asks for a code and, once it is given, shows wdp-p-b4; the second goes
        // back to wdp-p-b3 with no code asked.
        click("setting-on");
        submit("wdp-strtotp", "str-nmotp", otp());
        find("wdp-p-b4");
        click("setting-on");
        find("wdp-p-b3");
    }

    @Test
    public void getOtpSendsTheOtpSmsToTheOtpNumber() throws Exception {
        // Registered before the click so the SMS line cannot be logged before it is watched.
        List<String> sms = logged("SMS");
        click("p-tb-bm");
        submit("wdp-t", "wdip-nsdt", "0912345678");
        click("str-img");
        await("the SMS", () -> sms.contains("SMS to 8079: OTP " + GameConfig.roomDetails.username), 5);
    }

    @Test
    public void contactTabOpensWithAVerifiedPhoneAndAnEmail() throws Exception {
        click("p-tb-tt");
        submit("wdp-dy", "wdip-ndcem", "me@mail.vn");
        find("str-cntttc");
        verifyPhone("0912345678");
        click("p-tb-cn");
        click("p-tb-tt");
        TextField phone = (TextField) find("wdip-nsdt"), email = (TextField) find("wdip-ndcem");
        // After verification the phone field shows the wdp-sdtdkho key in place of the number,
        // while the email keeps its text.
        assertEquals("wdp-sdtdkho me@mail.vn", onGame(() -> phone.getText() + " " + email.getText()));
        assertNull(onGame(() -> findNow("wdp-dy"))); // nothing left to update
    }

    @Test
    public void phoneChangeWithOtp() throws Exception {
        verifyPhone("0912345678");
        click("db-baomat-doisdt");
        submit("wdp-t", "str-nmotp", otp());
        submit("wdp-kh", "wdip-nsdtm", "0987654321");
        find("wdp-p-changesdt3");
        find("Đã đổi số điện thoại thành 0987654321");
    }

    @Test
    public void safeDepositWithdrawAndHistory() throws Exception {
        click("p-tb-bm");
        click("p-tb-ks");
        // 30000 into the safe gives 30.000 in it and 100.000 − 30.000 = 70.000 on hand; taking
        // 10000 back gives 20.000 and 80.000.
        submit("wdp-dy", "wdp-nsc", "30000");
        find("30.000");
        find("70.000");
        click("wdp-hd-r");
        submit("wdp-dy", "wdp-nsc", "10000");
        find("20.000");
        find("80.000");
        click("db-baomat-ls");
        find("10.000");
        find("30.000");
        click("p-tb-hd");
        find("Két giữ Gold của bạn; khi đã bật OTP, rút Gold từ két cần mã OTP.");
    }

    @Test
    public void vipLevelsAndTheirRules() throws Exception {
        click("p-tb-v");
        find("100K");
        find("8 %");
    }

    @Test
    public void namingTheFriendWhoInvited() throws Exception {
        String inviter = user();
        // The first player becomes the inviter; a second account names it, then the test logs back
        // in as the first to see the second in its history.
        newPlayer();
        openAccount();
        click("p-tb-mgt");
        submit("p-tb-mgt-xn", "p-tb-mgt-ntngt", inviter);
        find("p-tb-ngt");
        find(inviter);
        String friend = onGame(() -> GameConfig.roomDetails.nickname);
        run(() -> screen().gameApp.showScreen(new LoginScreen(screen().gameApp)));
        submit("btn-login", "login-name", inviter, "login-mk", "secret12");
        awaitScreen(HomeScreen.class);
        closeLoginWindows("wdp-ds");
        openAccount();
        click("p-tb-mgt");
        click("p-tb-ls");
        find(friend);
        click("p-tb-mgt-ntc");
        click("wdp-dy");
        find("Chưa có quà để nhận");
    }

    // What the forms refuse, on the client and from the stand-in, and what a refusal leaves.

    @Test
    public void passwordChangeRefusals() throws Exception {
        click("p-tb-mk");
        // abc12 has five characters; the next submits keep secret12 in wdip-nmkc while changing
        // the new pair to a mismatch, then to the old password, and the last one sends a wrong old
        // password to the server.
        submit("wdp-dy", "wdip-nmkc", "secret12", "wdip-nmkm", "abc12", "wdp-nlmkm", "abc12");
        find("wdp-mes2");
        submit("wdp-dy", "wdip-nmkm", "secret34", "wdp-nlmkm", "secret35");
        find("wdp-nlmkkd");
        submit("wdp-dy", "wdip-nmkm", "secret12", "wdp-nlmkm", "secret12");
        find("wdp-mkmvmkcgn");
        submit("wdp-dy", "wdip-nmkc", "wrong123", "wdip-nmkm", "secret34", "wdp-nlmkm", "secret34");
        find("Mật khẩu cũ không đúng");
    }

    @Test
    public void contactChangeRefusals() throws Exception {
        click("p-tb-tt");
        submit("wdp-dy");
        find("wdp-mes5");
        submit("wdp-dy", "wdip-nsdt", "091234567");
        find("wdp-mes6");
        submit("wdp-dy", "wdip-nsdt", "0912345678", "wdip-ndcem", "not-an-email");
        find("wdp-mes7");
    }

    @Test
    public void phoneVerificationRefusals() throws Exception {
        click("p-tb-bm");
        submit("wdp-t");
        find("wdp-mes6");
        submit("wdp-t", "wdip-nsdt", "12345");
        // Nothing is stored after the refusal: the phone stays empty.
        assertEquals("", onGame(() -> GameConfig.roomDetails.phone)); // refused again, with nothing stored
        submit("wdp-t", "wdip-nsdt", "0912345678");
        find("str-nmotp");
        submit("wdp-kh");
        find("str-vlnotpt");
        submit("wdp-kh", "str-nmotp", "abc");
        find("Mã OTP không đúng; mã mới ghi trên màn hình máy chủ thử");
        // Both the empty and the wrong OTP leave the phone unverified.
        assertEquals(0, (int) onGame(() -> GameConfig.roomDetails.phoneVerified));
    }

    @Test
    public void safeRefusalsAndWithdrawWithOtp() throws Exception {
        click("p-tb-bm");
        click("p-tb-ks");
        submit("wdp-dy", "wdp-nsc", "0");
        find("wdp-nscdth");
        // 100001 is one more than the starting 100000, and withdrawing 1 fails because the safe is
        // still empty.
        submit("wdp-dy", "wdp-nsc", "100001");
        find("wdp-scglhschc");
        click("wdp-hd-r");
        submit("wdp-dy", "wdp-nsc", "1");
        find("wdp-scrlhsctk");

        click("db-ic-close");
        openAccount();
        verifyPhone("0912345678");
        click("p-tb-ks");
        submit("wdp-dy", "wdp-nsc", "30000");
        find("70.000");
        click("wdp-hd-r");
        // With OTP on, the withdrawal asks for a code; the wrong one is refused, and the retry
        // keeps 10000 in wdp-nsc, leaving 70.000 + 10.000 = 80.000.
        submit("wdp-dy", "wdp-nsc", "10000", "str-nmotp", "abc");
        find("Mã OTP không đúng; mã mới ghi trên màn hình máy chủ thử");
        submit("wdp-dy", "str-nmotp", otp());
        find("80.000");
    }

    @Test
    public void namingAnUnknownInviterIsRefusedAndTheFormStaysUsable() throws Exception {
        click("p-tb-mgt");
        submit("p-tb-mgt-xn", "p-tb-mgt-ntngt", "nobody-here");
        find("Không có người chơi này");
        TextField field = (TextField) find("p-tb-mgt-ntngt");
        assertEquals("", onGame(field::getText));
        // The touchable actor is two levels above the found label.
        Actor button = find("p-tb-mgt-xn").getParent().getParent();
        assertEquals(Touchable.enabled, onGame(button::getTouchable));
    }
}
