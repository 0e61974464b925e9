/*
 * Checks the on-screen text entry of the account window and of the login form. Each test opens a
 * form field with overlayFor, which clicks the field and takes the TextField that then has
 * keyboard focus on the screen's overlayStage. keys feeds characters to the current input
 * processor as typed keys, and btn-enter-input or btn-cancel-input closes the overlay. The
 * asserted text is read from the form's own field, so it shows what the overlay copied back, not
 * what was typed.
 */
package callavo.gamedoithuong.online.ui.listeners;

import static callavo.gamedoithuong.online.GameRun.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import callavo.gamedoithuong.online.listeners.LoginScreen;

/** Text entry in a form: a click on a field opens KeyboardHelper's overlay, keys type, confirm copies back. */
public class KeyboardHelperTest {

    /**
     * Each test starts on a new account with the account window open, in the state
     * AccountScreenTest.openAccount leaves it.
     */
    @Before
    public void account() throws Exception {
        newPlayer();
        AccountScreenTest.openAccount();
    }

    /** Types as the keyboard does, into the field that has the keyboard focus. */
    static void keys(String text) throws Exception {
        // Each UTF-16 char goes through keyTyped one at a time, so filtering and trimming act on
        // the keys as they come.
        run(() -> text.chars().forEach(c -> Gdx.input.getInputProcessor().keyTyped((char) c)));
    }

    /** Clicks the form's field with this hint; the overlay's own field then has the keyboard. */
    static TextField overlayFor(String hint) throws Exception {
        click(hint);
        // A focused actor that is not a TextField throws ClassCastException here, while no focus
        // at all gives null.
        return onGame(() -> (TextField) screen().overlayStage.getKeyboardFocus());
    }

    @Test
    public void typedTextGoesIntoTheFormField() throws Exception {
        click("p-tb-mk");
        // The form field is kept before the overlay opens, so the assertion reads the form's field
        // and not the overlay's copy.
        TextField field = (TextField) find("wdip-nmkm");
        overlayFor("wdip-nmkm");
        keys("secret34");
        click("btn-enter-input");
        assertEquals("secret34", onGame(field::getText));
        // After confirm, the enter button must be gone, which shows that the overlay closed.
        assertNull(onGame(() -> findNow("btn-enter-input")));
    }

    @Test
    public void passwordIsMaskedCancelClosesAndAmountTakesDigitsOnly() throws Exception {
        click("p-tb-mk");
        // The new-password overlay must mask its text. With it open, the test expects no enter
        // button, closes it with cancel, and expects that button to go as well.
        assertTrue(onGame(overlayFor("wdp-nlmkm")::isPasswordMode));
        assertNull(onGame(() -> findNow("btn-enter-input")));
        click("btn-cancel-input");
        assertNull(onGame(() -> findNow("btn-cancel-input")));

        click("db-ic-close"); // the password tab shows its own tabs: the safe is reached from the window's first page
        AccountScreenTest.openAccount();
        click("p-tb-bm");
        click("p-tb-ks");
        TextField amount = (TextField) find("wdp-nsc");
        overlayFor("wdp-nsc");
        // Worked: "12a3" must leave "123" in the amount field, with the letter dropped.
        keys("12a3");
        click("btn-enter-input");
        assertEquals("123", onGame(amount::getText));
    }

    @Test
    public void loginFormTakesTheTextTrimmed() throws Exception {
        run(() -> screen().gameApp.showScreen(new LoginScreen(screen().gameApp)));
        awaitScreen(LoginScreen.class);
        TextField name = (TextField) find("login-name");
        // Empties the field first, so only the typed text is left to compare.
        type("login-name", "");
        assertFalse(onGame(overlayFor("login-name")::isPasswordMode));
        // Worked: "  me  " must arrive as "me", trimmed on both sides, and the name overlay must
        // not mask.
        keys("  me  ");
        click("btn-enter-input");
        assertEquals("me", onGame(name::getText));
    }
}
