/*
 * Click handler for the chat badge: it resets the owner's history panel to its main view, scrolls
 * to that panel and clears the badge count.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatListener extends ClickListener {
    final DragonBallScreen owner;
    
	ChatListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
    	
    	owner.historyPanel.clear();
    	owner.historyPanel.showMain();
    	owner.scrollPane.setScrollPercentX(0);
    	
    	// messagePane can be null; when it exists it is scrolled to its bottom end.
    	if(owner.historyPanel.mainView.messagePane != null){
    		owner.historyPanel.mainView.messagePane.setScrollPercentY(1f);
    	}
    	
    	owner.chatBox.setActive(false,0);
	}


}
