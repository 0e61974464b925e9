package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.actions.ActionFactory;

class ReturnClick extends ClickListener {
	    final LobbyScreen owner;

	    ReturnClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Asks for any table (bet 0), and the play button pulses over one second.
	        owner.showSection(0);
	        owner.playButton.addAction(ActionFactory.createPulse(1.0f));
	    }
	}
