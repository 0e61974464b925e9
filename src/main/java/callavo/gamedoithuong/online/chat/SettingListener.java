/*
 * Click handler that shows the owner's chatPanel dialog, which show() creates, so it works only
 * once the screen has been shown.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingListener extends ClickListener {
    final DragonBallScreen owner;
    
	SettingListener(DragonBallScreen owner) {
        super();
        this.owner = owner;
    }
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		owner.chatPanel.show(true, true);
	}

}
