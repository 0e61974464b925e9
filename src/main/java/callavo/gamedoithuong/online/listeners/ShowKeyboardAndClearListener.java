package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Password field keyboard. It passes true as the final flag, unlike the name field's listener.
 */
class ShowKeyboardAndClearListener implements TextField.OnscreenKeyboard {
    final LoginScreen owner;

    ShowKeyboardAndClearListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        // The system keyboard is raised before the checker is told about the field.
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.connectionChecker.showKeyboard(true, true, owner.passwordField, owner.passwordField.getText(), true);
        // Runs after showKeyboard, so password mode applies to the field that call just set up.
        owner.connectionChecker.enablePasswordMode();
    }
} // end class ShowKeyboardAndClearListener
