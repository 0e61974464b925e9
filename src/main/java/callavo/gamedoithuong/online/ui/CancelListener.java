/*
 * Handles the cancel button: shows the change button in place of cancel through
 * setActionsVisible(false), then sends a bet request with amount 0 and the panel's seatCount as
 * index.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;

 class CancelListener extends ClickListener {
   final ActionPanel panel;

	CancelListener(ActionPanel panel) {
		  super();
		  this.panel = panel;
	    }

	 @Override
	 public void clicked(InputEvent event, float x, float y) {
	    	panel.setActionsVisible(false);
	    	NetworkSender.send(RequestFactory.buildBetWithIndex(panel.room.playerId,GameConfig.gameRoom.matchId,0L, panel.seatCount, true));
	 }
	
}
