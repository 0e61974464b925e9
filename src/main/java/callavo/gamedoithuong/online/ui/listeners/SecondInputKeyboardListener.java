/*
 * Opens the device keyboard on any request, and hands newOtpField to the screen's helper with the
 * value 6.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class SecondInputKeyboardListener implements TextField.OnscreenKeyboard {
    final AccountScreen screen;

    SecondInputKeyboardListener(AccountScreen screen) {
        this.screen = screen;
    }

    /**
     * The visible argument is ignored, so hide requests open the keyboard too.
     */
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.screen.helper.showKeyboard(true, true, this.screen.newOtpField, 6);
    }
}
