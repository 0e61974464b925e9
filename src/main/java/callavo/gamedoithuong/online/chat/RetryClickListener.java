/*
 * Stops the reels of the owning BallGameScene on each click, after ClickListener's own click
 * handling.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RetryClickListener extends ClickListener {
	final BallGameScene owner;
	RetryClickListener(BallGameScene owner){
		this.owner = owner;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		super.clicked(event, x, y);
		owner.stopReels();
	 }	 
}
