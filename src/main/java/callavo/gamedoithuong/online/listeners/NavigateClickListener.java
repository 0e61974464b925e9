/*
 * On click, passes GameConfig.gameId to onNotice on the login screen's game app. Whatever that
 * call does with the id happens in the app, not here.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class NavigateClickListener extends ClickListener {
    final LoginScreen owner;

    NavigateClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.gameApp.onNotice(GameConfig.gameId);
    }
} // end class NavigateClickListener
