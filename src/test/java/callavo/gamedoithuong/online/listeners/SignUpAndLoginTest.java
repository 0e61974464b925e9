/*
 * Runs the whole start-up path through GameRun.signUpNewAccount, then checks that the logged-in
 * account is the one the settings store. Both names are read on the game's thread through onGame.
 */
package callavo.gamedoithuong.online.listeners;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import callavo.gamedoithuong.online.GameRun;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.model2.GameConfig;

/**
 * From the desktop start: loading ends on the login screen, and sign-up of a new account (through
 * the login and sign-up screens' own buttons) logs it in to the home screen.
 */
public class SignUpAndLoginTest {

    @Test
    public void loadingLeadsToLoginAndSignUpLogsTheNewAccountIn() throws Exception {
        GameRun.signUpNewAccount();
        String name = GameRun.onGame(() -> GameConfig.roomDetails.username);
        // The session's username must equal the one GameSettings keeps.
        assertEquals(name, GameRun.onGame(() -> GameSettings.instance.userName));
    }
}
