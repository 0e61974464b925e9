/*
 * Click handler for the settings button set up in setTitles: each click calls show(true, true) on
 * the screen's chatPanel.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenSettingsListener extends ClickListener {
    final AbstractGameScreen screen;

    OpenSettingsListener(AbstractGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.chatPanel.show(true, true);
    }
}
