package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class Refill30Click extends ClickListener {
	    final LobbyScreen owner;

	    Refill30Click(LobbyScreen owner) {
	        this.owner = owner;
	    }

	    /**
	     * Stores 30 in roundNumber before sending a sign-in request built with the same value,
	     * then shows the loading indicator.
	     */
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        GameConfig.roundNumber = 30;
	        NetworkSender.send(RequestFactory.buildSignIn(30));
	        owner.toastMenu.setLoading(true);
	    }
	}
