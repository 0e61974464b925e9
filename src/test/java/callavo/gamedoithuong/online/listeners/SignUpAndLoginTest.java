package callavo.gamedoithuong.online.listeners;

import static callavo.gamedoithuong.online.GameRun.awaitScreen;
import static callavo.gamedoithuong.online.GameRun.click;
import static callavo.gamedoithuong.online.GameRun.type;

import org.junit.BeforeClass;
import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;

/** From the desktop start: loading, then sign-up of a new account, which logs it in to the home screen. */
public class SignUpAndLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        GameRun.start();
    }

    @Test
    public void loadingLeadsToLoginAndSignUpLogsTheNewAccountIn() throws Exception {
        awaitScreen(LoginScreen.class);
        click("btn-regis");
        awaitScreen(SignUpScreen.class);
        type("login-name", "tester1");
        type("su-mk", "secret12");
        type("su-nlmk", "secret12");
        click("btn-regis");
        awaitScreen(HomeScreen.class);
    }
}
