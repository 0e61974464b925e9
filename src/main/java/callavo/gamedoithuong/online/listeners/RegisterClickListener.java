/*
 * Forwards a click on the sign-up screen's register button to submitRegistration, which checks the
 * form and sends the request.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RegisterClickListener extends ClickListener {
    final SignUpScreen screen;

    RegisterClickListener(SignUpScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.submitRegistration();
    }
}
