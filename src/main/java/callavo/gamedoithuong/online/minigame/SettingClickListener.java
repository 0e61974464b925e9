/*
 * Opens the screen's chatPanel, the SettingsDialog created in MiniGameScreen.show(), with
 * show(true, true) when the settings button is clicked.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {
    final MiniGameScreen screen;

    SettingClickListener(MiniGameScreen miniGameScreen) {
        this.screen = miniGameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.chatPanel.show(true, true);
    }
}
