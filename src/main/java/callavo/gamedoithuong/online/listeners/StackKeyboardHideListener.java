/*
 * Hides the system on-screen keyboard on any click of its actor; the sign-up screen adds it to the
 * full-screen background table in setupStage.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StackKeyboardHideListener extends ClickListener {
    StackKeyboardHideListener(SignUpScreen screen) {
        super();
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
