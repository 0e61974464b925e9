/*
 * Hides the on-screen keyboard each time the actor it listens on is clicked, whatever the click
 * position; LoginScreen attaches one to its background art image.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener
extends ClickListener {
    final LoginScreen screen;

    HideKeyboardListener(LoginScreen loginScreen) {
        this.screen = loginScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
