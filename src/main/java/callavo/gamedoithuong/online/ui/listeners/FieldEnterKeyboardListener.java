/*
 * Opens the device keyboard on any request from the text field, and passes the field given at
 * construction to the screen helper with the value 13.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class FieldEnterKeyboardListener implements TextField.OnscreenKeyboard {
    final AccountScreen screen;
    final TextField field;

    FieldEnterKeyboardListener(AccountScreen screen, TextField field) {
        this.screen = screen;
        this.field = field;
    }

    /**
     * visible is not read, so even a hide request opens the keyboard again.
     */
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.screen.helper.showKeyboard(true, true, this.field, 13);
    }
}
