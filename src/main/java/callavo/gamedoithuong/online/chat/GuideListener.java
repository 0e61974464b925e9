/*
 * Click handler that resets the owner's history panel to its empty view and scrolls to it; here
 * the base click handling runs last rather than first.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class GuideListener extends ClickListener {
    final DragonBallScreen owner;
    
	GuideListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		owner.historyPanel.clear();
    	owner.historyPanel.showEmpty();
    	owner.scrollPane.setScrollPercentX(0);
    	
    	super.clicked(event, x, y);
	}

}
