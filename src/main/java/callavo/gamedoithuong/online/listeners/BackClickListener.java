/*
 * Click handler tied to a lobby screen: on click it asks the screen's app to show a newly built
 * HomeScreen in place of the lobby.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener
{
    final LobbyScreen screen;

    BackClickListener(LobbyScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        this.screen.gameApp.showScreen(new HomeScreen(this.screen.gameApp));
    }
}
