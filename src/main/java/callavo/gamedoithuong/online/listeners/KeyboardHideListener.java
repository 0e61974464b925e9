/*
 * Click handler that hides the device's on-screen keyboard through Gdx.input whenever the actor it
 * is attached to is clicked.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener extends ClickListener
{
    final LobbyScreen screen;

    KeyboardHideListener(LobbyScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
