/*
 * Hides the device's on-screen keyboard on click and changes no other state; the keyboard
 * listeners on TabbedLobbyScreen are the ones that open it.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideClickListener2 extends ClickListener {
    final TabbedLobbyScreen owner;
    KeyboardHideClickListener2(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
