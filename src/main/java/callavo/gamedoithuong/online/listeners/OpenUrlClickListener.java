/*
 * On click, opens the address held in GameConfig.lobbyHost through the platform's URI handler.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class OpenUrlClickListener extends ClickListener {
    final LoginScreen owner;

    OpenUrlClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Keeps ClickListener's own click handling, which runs before the URI is opened.
        super.clicked(event, x, y);
        Gdx.net.openURI(GameConfig.lobbyHost);
    }
} // end class OpenUrlClickListener
