package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RefreshClick extends ClickListener {
	    final LobbyScreen owner;

	    RefreshClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Both calls run on every click, in this order: the grid for the selected level first, then
	        // the sparkle label on the selected option.
	        owner.buildPlayerList(owner.bettingOptions.getSelectedLevel());
	        owner.onFlipSelected(owner.bettingOptions.selected);
	    }
	}
