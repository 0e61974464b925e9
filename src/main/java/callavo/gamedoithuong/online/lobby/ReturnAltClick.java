package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.actions.ActionFactory;

class ReturnAltClick extends ClickListener {
	    final LobbyScreen owner;

	    ReturnAltClick(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // Does the same as ReturnClick: asks for any table (bet 0), then pulses the play
	        // button over one second.
	        owner.showSection(0);
	        owner.playButton.addAction(ActionFactory.createPulse(1.0f));
	    }
	}
