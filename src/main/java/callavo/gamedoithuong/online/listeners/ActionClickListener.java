package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hands the click to the login screen, which opens the sign-up screen.
 */
class ActionClickListener extends ClickListener {
    final LoginScreen owner;

    ActionClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.openSignUp();
    }
} // end class ActionClickListener
