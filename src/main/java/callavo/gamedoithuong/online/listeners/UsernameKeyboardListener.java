package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Routes the username field to the shared keyboard helper instead of the platform default
 * keyboard.
 */
class UsernameKeyboardListener implements TextField.OnscreenKeyboard {
    final SignUpScreen screen;

    UsernameKeyboardListener(SignUpScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void show(boolean visible) {
        // Unlike the password listeners, passes false as the last flag and skips enablePasswordMode.
        screen.inputController.showKeyboard(true, true, screen.usernameField, screen.usernameField.getText(), false);
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
