/*
 * Input processor bound to one screen that passes the back key to that screen's exitApp.
 */
package callavo.gamedoithuong.online.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

/**
 * Back key (BACK or ESCAPE) on the login screen: leaves the application through the screen's
 * exitApp, which clears the shared state first.
 */
public class ExitDialogKeyListener extends InputAdapter {
    private final BaseGameScreen screen;

    public ExitDialogKeyListener(ScreenTransitionGame game, BaseGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Other keys return false and stay available to later processors; the back key returns
        // true once exitApp has been called.
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
        screen.exitApp("", true, true);
        return true;
    }
}
