/*
 * On touch down, reads the name and password fields and passes both texts to the login screen's
 * login method. Returning true claims the touch.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class SubmitTextListener extends InputListener {
    final LoginScreen owner;

    SubmitTextListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.login(owner.nameField.getText(), owner.passwordField.getText());
        return true;
    }
} // end class SubmitTextListener
