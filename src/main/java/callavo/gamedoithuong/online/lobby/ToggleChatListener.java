/*
 * Click handler for the back button: each click calls toggleChat, which alternately opens and
 * closes chatPanel3.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleChatListener extends ClickListener {
    final AbstractGameScreen screen;

    ToggleChatListener(AbstractGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.toggleChat();
    }
}
