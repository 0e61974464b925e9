/*
 * Implements the libGDX TextField on-screen keyboard hook by asking Gdx.input to make the device
 * keyboard visible.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShower implements TextField.OnscreenKeyboard {
    final ChatPanel owner;

    KeyboardShower(ChatPanel chatPanel) {
        super();
        this.owner = chatPanel;
    }

    @Override
    public void show(boolean visible) {
        // The keyboard is always shown, whatever is requested
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
