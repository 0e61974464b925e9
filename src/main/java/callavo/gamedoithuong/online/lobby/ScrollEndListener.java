/*
 * Watches touches and, after each touch is released, queues on contentScroll a half-second delay
 * followed by a ScrollCheckTask that sets the arrow button's direction from the scroll position.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ScrollEndListener extends InputListener {
	    final LobbyScreen owner;

	    ScrollEndListener(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        // In libGDX, touchUp reaches a listener only if its touchDown returned true, so
	        // returning false here would stop the arrow check from ever being scheduled.
	        return true; // must return true to allow drag tracking
	    }

	    @Override
	    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	        super.touchUp(event, x, y, pointer, button);

	        owner.contentScroll.addAction(Actions.sequence(
	                Actions.delay(0.5f),
	                Actions.run(new ScrollCheckTask(this))
	        ));
	    }
	}
