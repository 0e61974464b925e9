/*
 * Handles keyboard requests for the sign-up password field, giving the keyboard helper that field
 * and its current text in password mode, then showing the system keyboard.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PasswordKeyboardListener implements TextField.OnscreenKeyboard {
    final SignUpScreen screen;

    PasswordKeyboardListener(SignUpScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void show(boolean visible) {
        screen.inputController.showKeyboard(true, true, screen.passwordField, screen.passwordField.getText(), true);
        screen.inputController.enablePasswordMode();
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
