/*
 * Input processor that switches the game to one fixed screen on the back key.
 */
package callavo.gamedoithuong.online.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

/**
 * Back key (BACK or ESCAPE): shows the target screen.
 */
public class ScreenBackKeyListener extends InputAdapter {
    private final ScreenTransitionGame game;
    private final BaseGameScreen target;

    public ScreenBackKeyListener(ScreenTransitionGame game, BaseGameScreen target) {
        this.game = game;
        this.target = target;
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
        // The target is the instance given at construction, not a new screen, so every press
        // returns to that same object.
        game.showScreen(target);
        return true;
    }
}
