package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowDialogClick extends ClickListener {
	    final LobbyScreen owner;

	    ShowDialogClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Opens the chat panel. No GameConfig value gates it.
	        owner.chatPanel.show(true, true);
	    }
	}
