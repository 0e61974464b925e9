/*
 * Handles keyboard requests for the sign-up confirm-password field, passing the field and its
 * current text to the screen's keyboard helper in password mode, then showing the system keyboard.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ConfirmPasswordKeyboardListener implements TextField.OnscreenKeyboard {
    final SignUpScreen screen;

    ConfirmPasswordKeyboardListener(SignUpScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void show(boolean visible) {
        screen.inputController.showKeyboard(true, true, screen.confirmPasswordField, screen.confirmPasswordField.getText(), true);
        screen.inputController.enablePasswordMode();
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
