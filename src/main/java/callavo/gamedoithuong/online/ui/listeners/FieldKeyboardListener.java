/*
 * Opens the device keyboard whenever asked, and passes the field given at construction to the
 * screen helper with the value 6.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class FieldKeyboardListener implements TextField.OnscreenKeyboard {
    final TextField field;

    FieldKeyboardListener(AccountScreen screen, TextField field) {
        this.screen = screen;
        this.field = field;
    }

    /**
     * This field is declared after the constructor but is still assigned there.
     */
    final AccountScreen screen;

    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.screen.helper.showKeyboard(true, true, this.field, 6);
    }
}
