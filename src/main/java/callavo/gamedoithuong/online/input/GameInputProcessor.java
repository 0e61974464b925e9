/*
 * Input processor that forwards the back key to the game's current screen, but only while that
 * screen is an AbstractGameScreen.
 */
package callavo.gamedoithuong.online.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;

/**
 * Back key (BACK or ESCAPE) at a table: does what the table's back button does (opens or closes
 * its menu, which offers leaving).
 */
public class GameInputProcessor extends InputAdapter {
    private final ScreenTransitionGame game;

    public GameInputProcessor(ScreenTransitionGame game) {
        this.game = game;
    }

    @Override
    public boolean keyDown(int keycode) {
        // game.screen is read on every press, so the check follows screen changes. On any other
        // screen the key is left unhandled and passes to the next processor.
        if ((keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE)
                || !(game.screen instanceof AbstractGameScreen)) return false;
        ((AbstractGameScreen<?>) game.screen).toggleChat();
        return true;
    }
}
