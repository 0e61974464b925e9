/*
 * On touch down, starts a FacebookHelper sign-in with true, but only when a session key is stored.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.model2.GameConfig;

class OnlineCheckTouchListener extends InputListener {
    final LoginScreen owner;

    OnlineCheckTouchListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // A null key and an empty key both skip the sign-in. Returning true still claims the
        // touch, so the later events of that touch reach this listener.
        if (GameConfig.sessionKey != null && !GameConfig.sessionKey.equals("")) {
            FacebookHelper.getInstance().signIn(true);
        }

        return true;
    }
} // end class OnlineCheckTouchListener
