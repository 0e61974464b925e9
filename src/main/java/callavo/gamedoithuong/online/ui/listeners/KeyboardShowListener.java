/*
 * On-screen keyboard hook for a chat TextField that always asks the platform to show the keyboard,
 * whatever flag is passed.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShowListener implements TextField.OnscreenKeyboard {
    final ChatDialog screen;

    KeyboardShowListener(ChatDialog dialog) {
        this.screen = dialog;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
