/*
 * Returns from the mini-game to the home screen on click: it resets the shared MiniGameView
 * singleton, shows a new HomeScreen through the screen's gameApp, then plays sound event 0.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.listeners.HomeScreen;

class BackClickListener2 extends ClickListener {
    final MiniGameScreen screen;

    BackClickListener2(MiniGameScreen miniGameScreen) {
        this.screen = miniGameScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        MiniGameView.getInstance().reset();
        this.screen.gameApp.showScreen(new HomeScreen(this.screen.gameApp));
        MusicManager.INSTANCE.playSoundForEvent(0);
    }
}
