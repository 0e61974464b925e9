/*
 * Click listener that plays the sound for event 137 and then runs the ClickListener behavior, with
 * no animation. ImageFactory.createDualButton attaches it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

final class LoggedClickListener extends ClickListener {
    LoggedClickListener() {
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicManager.playSoundForEvent(137);
        super.clicked(event, x, y);
    }
}
