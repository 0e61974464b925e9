/*
 * Gives the chat field an on-screen keyboard hook that asks libGDX to show the device keyboard
 * each time the field calls it.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShower implements TextField.OnscreenKeyboard{
    final ChatPanel chatPanel;
    KeyboardShower(ChatPanel chatPanel1){
        this.chatPanel = chatPanel1;
    }
    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
