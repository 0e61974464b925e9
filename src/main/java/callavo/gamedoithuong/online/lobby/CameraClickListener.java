/*
 * Click handler for the camera button. It calls loadPersaveImg, reads persaveImg, and passes that
 * flag with this listener to ShotEffectStarter on a new thread, so the work runs off the render
 * thread.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.GameSettings;

class CameraClickListener extends ClickListener {
    final AbstractGameScreen owner;

    CameraClickListener(AbstractGameScreen screen) {
        this.owner = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameSettings gameSettings = GameSettings.instance;
        // The setting is reloaded on every click, so a change made since the last click is used.
        gameSettings.loadPersaveImg();
        boolean bool = gameSettings.persaveImg;
        new Thread(new ShotEffectStarter(this, bool)).start();
    }
}
