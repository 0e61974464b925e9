package callavo.gamedoithuong.online.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

/**
 * Back key (BACK or ESCAPE): asks before leaving, with the screen's own confirm dialog.
 */
public class ExitConfirmKeyListener extends InputAdapter {
    private final BaseGameScreen screen;

    public ExitConfirmKeyListener(ScreenTransitionGame game, BaseGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean keyDown(int keycode) {
        // Other keys return false and pass to the next processor. The back key is consumed, so
        // nothing after this processor reacts to it.
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE) return false;
        screen.showDialog("", true, true);
        return true;
    }
}
