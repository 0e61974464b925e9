/*
 * Serves as a text field's on-screen keyboard hook that always opens the system keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardCallback implements TextField.OnscreenKeyboard {
    final KeyboardHelper inputDialog;

    ShowKeyboardCallback(KeyboardHelper inputDialog) {
        this.inputDialog = inputDialog;
    }

    @Override
    public void show(boolean enabled) {
        // The enabled flag is ignored, so this hook never hides the keyboard.
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
