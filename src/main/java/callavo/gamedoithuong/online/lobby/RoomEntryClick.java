package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.CoinButton;

class RoomEntryClick extends ClickListener {
	    final LobbyScreen owner;
	    final CoinButton button;

	    RoomEntryClick(LobbyScreen owner, CoinButton button) {
	        this.owner = owner;
	        this.button = button;
	    }

	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        // With allowRecharge "1", an empty allowRechargeMessage opens the bet panel. A
	        // non-empty name pulses the button and shows that name as a toast. Any other score does
	        // nothing.
	        if (GameConfig.allowRecharge.equals("1") && GameConfig.allowRechargeMessage.equals("")) {
	            owner.betPanel.show(true, true, false);
	        } else if (GameConfig.allowRecharge.equals("1") && !GameConfig.allowRechargeMessage.equals("")) {
	            button.addAction(Actions.sequence(
	                    Actions.scaleTo(0.95f, 0.95f, 0.02f),
	                    Actions.scaleTo(1.0f, 1.0f, 0.02f)
	            ));
	            owner.showToast(GameConfig.allowRechargeMessage, 100, 770, true);
	        }
	    }
	}
