/*
 * Opens the device keyboard whenever the text field asks, and hands otpField to the screen's
 * helper with the value 6.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ChatInputKeyboardListener implements TextField.OnscreenKeyboard {
    final AccountScreen screen;

    ChatInputKeyboardListener(AccountScreen screen) {
        this.screen = screen;
    }

    /**
     * The visible argument is never read, so a hide request also opens the keyboard.
     */
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.screen.helper.showKeyboard(true, true, this.screen.otpField, 6);
    }
}
