/*
 * Click handler that disables the owner's side buttons, scrolls to the history panel, sends a
 * request and switches the panel to its win view.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class HistoryListener extends ClickListener {
    final DragonBallScreen owner;
    
	HistoryListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setButtonsTouchable(false);
        
    	
    	owner.scrollPane.setScrollPercentX(0);
			// handleEvents passes 2070 replies with action 7 to setWinResult, the result for this
			// win view.
			ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomDetailTwo(14L, 7, 0, ""));
		
    		owner.historyPanel.clear();
    		owner.historyPanel.showWin();
    	
		
	}

}
