/*
 * Click handler that calls the owner's setMenuVisible(true), which restores and raises its control
 * panel, then scrolls the owner's scroll pane to percent zero.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackListener extends ClickListener {
    final DragonBallScreen owner;
    
	BackListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.setMenuVisible(true);
		owner.scrollPane.setScrollPercentX(0);
	}
}
