/*
 * Input processor that ends the application on the back key. Other keys return false and go on to
 * later processors; the back key returns true and stops there.
 */
package callavo.gamedoithuong.online.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import callavo.gamedoithuong.online.ScreenTransitionGame;

/**
 * Back key (BACK or ESCAPE): leaves the application.
 */
public class ExitAppKeyListener extends InputAdapter {

    public ExitAppKeyListener(ScreenTransitionGame game) {
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
        Gdx.app.exit();
        return true;
    }
}
