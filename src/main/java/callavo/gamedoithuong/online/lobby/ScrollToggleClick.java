/*
 * Jumps contentScroll to one horizontal end by the arrow's direction: the start when ascending,
 * the far end otherwise.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollToggleClick extends ClickListener {
	    final LobbyScreen owner;

	    ScrollToggleClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        super.clicked(event, x, y);
	        // ScrollCheckTask sets ascending from 70% on, so a pane near the end is sent back to
	        // the start.
	        if (owner.arrowButton.isAscending()) {
	            owner.contentScroll.setScrollPercentX(0.0f);
	        } else {
	            owner.contentScroll.setScrollPercentX(1.0f);
	        }
	    }
	}
