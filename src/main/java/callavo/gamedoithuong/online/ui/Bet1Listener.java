/*
 * Handles the x1 multiplier button: closes the multiplier row, reveals the result image, sends a
 * bet of the room's base betAmount with the panel's seatCount as index, then for counts other than
 * 5 shows cancel in place of change.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;

 class Bet1Listener extends ClickListener {
	final ActionPanel panel;
	Bet1Listener(ActionPanel panel) {
		super();
		this.panel = panel;
     }
	
@Override
public void clicked(InputEvent event, float x, float y) {
   	panel.setMultipliersVisible(false);
   	panel.setResultVisible(true);
   	NetworkSender.send(RequestFactory.buildBetWithIndex(panel.room.playerId,GameConfig.gameRoom.matchId,GameConfig.gameRoom.betAmount, panel.seatCount, true));
   	if(panel.seatCount != 5){
   	 panel.setActionsVisible(true);
   	}

  }
}
