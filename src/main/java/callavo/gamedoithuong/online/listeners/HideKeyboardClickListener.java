/*
 * Click listener that hides the on-screen keyboard through libGDX input. It reads nothing from the
 * login screen it holds.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardClickListener extends ClickListener {
    final LoginScreen owner;

    HideKeyboardClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
} // end class HideKeyboardClickListener
