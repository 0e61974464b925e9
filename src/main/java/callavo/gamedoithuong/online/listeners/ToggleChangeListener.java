/*
 * When the checkbox changes, copies its checked state into the shared GameSettings auto-login
 * flag. It then calls saveLoginType after the flag is set, so that call sees the new value.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import callavo.gamedoithuong.online.GameSettings;

class ToggleChangeListener extends ChangeListener {
    final LoginScreen owner;

    ToggleChangeListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        GameSettings.instance.autoLogin = owner.autoLoginCheck.isChecked();
        GameSettings.instance.saveLoginType();
    }
} // end class ToggleChangeListener
