/*
 * show ignores its flag and always asks for the on-screen keyboard, so even a hide request from
 * the field opens it.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShowListener implements TextField.OnscreenKeyboard {
    final ChatPanel panel;

    KeyboardShowListener(ChatPanel chatPanel) {
        panel = chatPanel;
    }

    @Override
    public void show(boolean show) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
