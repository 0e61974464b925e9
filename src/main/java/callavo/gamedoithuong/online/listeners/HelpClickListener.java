/*
 * On click, sets GameConfig.roundNumber to 30 and sends a sign-in request built with that same
 * value through the app's network sender; nothing on screen changes here.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class HelpClickListener extends ClickListener
{
    final LobbyScreen screen;

    HelpClickListener(LobbyScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        GameConfig.roundNumber = 30;
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSignIn(30));
    }
}
