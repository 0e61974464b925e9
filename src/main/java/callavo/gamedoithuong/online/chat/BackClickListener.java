/*
 * Returns to the home screen when the back image is clicked. It disposes the shared BallGameScene
 * instance, shows a new HomeScreen through the navigator and plays sound event 0.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.HomeScreen;

class BackClickListener extends ClickListener {
    final LobbyScreen lobby;
    final ScreenTransitionGame navigator;

    BackClickListener(LobbyScreen lobby1, ScreenTransitionGame game) {
        this.lobby = lobby1;
        this.navigator = game;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // The scene singleton is disposed before the screen switch, so it is released while this
        // lobby is still showing.
        BallGameScene.getInstance().dispose();
        navigator.showScreen(new HomeScreen(navigator));
        MusicManager.INSTANCE.playSoundForEvent(0);
    }
}
