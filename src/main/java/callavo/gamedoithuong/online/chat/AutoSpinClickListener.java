/*
 * Toggles auto-spin on each click of the panel's button and updates the button images to match the
 * new state.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoSpinClickListener extends ClickListener {
	final AutoSpinPanel owner;
	AutoSpinClickListener(AutoSpinPanel c){
		owner = c;
	}
	 @Override
	 public void clicked (InputEvent event, float x, float y){
		super.clicked(event, x, y);
		owner.autoSpinOn = !owner.autoSpinOn;
		owner.setAutoSpinOn(owner.autoSpinOn);
		// While the ball scene is rotating, stopPending is flipped; at any other time a pending
		// stop is reset to false.
		if(BallGameScene.getInstance().state == SpinState.STATE_ROTATE){
			owner.setStopPending(owner.stopPending?false:true);
		}else{
			if(owner.stopPending){
				owner.setStopPending(false);
			}			
		}
	 }	 
}
