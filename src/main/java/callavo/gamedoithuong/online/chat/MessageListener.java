/*
 * Click handler for the message button that does what the chat badge handler does: it shows the
 * main history view, scrolls to it, moves messagePane to its bottom when it exists and clears the
 * badge.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MessageListener extends ClickListener {
    final DragonBallScreen owner;
    
	MessageListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
    	
    	owner.historyPanel.clear();
    	owner.historyPanel.showMain();
    	owner.scrollPane.setScrollPercentX(0);
    	
    	if(owner.historyPanel.mainView.messagePane != null){
    		owner.historyPanel.mainView.messagePane.setScrollPercentY(1f);
    	}
    	
    	owner.chatBox.setActive(false,0);
	}

}
