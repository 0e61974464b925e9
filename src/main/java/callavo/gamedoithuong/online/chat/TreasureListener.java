/*
 * Click handler that disables the owner's side buttons, scrolls to the history panel, switches it
 * to its draw view and then sends a request.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class TreasureListener extends ClickListener {
    final DragonBallScreen owner;
    
	TreasureListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.setButtonsTouchable(false);
    	
    	owner.scrollPane.setScrollPercentX(0);
    	
    	owner.historyPanel.clear();
    	owner.historyPanel.showDraw();
		// This handler uses buildRoomDetailFour, unlike the other side buttons; handleEvents
		// passes 2070 replies with action 12 to setDrawResult.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailFour(14L, 12, 0, ""));
    	super.clicked(event, x, y);
	}

}
