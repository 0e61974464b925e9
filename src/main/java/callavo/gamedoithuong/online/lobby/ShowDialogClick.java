/*
 * Opens the chatPanel field of BaseGameScreen on every click, with both show flags set to true.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class ShowDialogClick extends ClickListener {
	    final LobbyScreen owner;

	    ShowDialogClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    /**
	     * The cast needs the owner to be a BaseGameScreen at run time; otherwise each click throws
	     * a ClassCastException.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Opens the settings dialog. No GameConfig value gates it.
	        ((BaseGameScreen) owner).chatPanel.show(true, true);
	    }
	}
