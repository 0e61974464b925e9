/*
 * Switches the app to a new HomeScreen on every click, passing the owner's gameApp, with no
 * GameConfig check or animation first.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.listeners.HomeScreen;

class OpenPanelClick extends ClickListener {
	    final LobbyScreen owner;

	    OpenPanelClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        owner.gameApp.showScreen(new HomeScreen(owner.gameApp));
	    }
	}
