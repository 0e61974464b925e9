/*
 * Handles the x4 multiplier button like Bet1Listener but bets four times the room's betAmount;
 * seat count 5 skips the action swap.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;

 class Bet4Listener extends ClickListener{
	final ActionPanel panel;
	Bet4Listener(ActionPanel panel) {
		super();
	   this.panel = panel;
	    }
	 
@Override
public void clicked(InputEvent event, float x, float y) {
	panel.setMultipliersVisible(false);
	panel.setResultVisible(true);
	// The 4l literal makes the product a long; with a betAmount of 1,000 this sends 4,000.
	NetworkSender.send(RequestFactory.buildBetWithIndex(panel.room.playerId,GameConfig.gameRoom.matchId,4l*GameConfig.gameRoom.betAmount, panel.seatCount, true));
	if(panel.seatCount != 5){
       panel.setActionsVisible(true);
	}
}
}
