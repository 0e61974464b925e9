package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the chat dialog. Unlike the player-score buttons, no GameConfig check gates it.
 */
class DialogShowClick extends ClickListener {
	    final LobbyScreen owner;

	    DialogShowClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        owner.chatDialog.show(true, true, 1);
	    }
	}
