/*
 * Click handler that, after ClickListener's own handling, opens the URI in GameConfig.lobbyHost,
 * which LoadingScreen.applyServerData fills from the server configuration.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class OpenUrlClickListener2 extends ClickListener {
	final SignUpScreen owner;

	OpenUrlClickListener2(SignUpScreen screen) {
		super();
		owner = screen;
	}

	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Gdx.net.openURI(GameConfig.lobbyHost);
	}
}
