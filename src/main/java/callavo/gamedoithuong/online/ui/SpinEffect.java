/*
 * Shows a single image that spins and pulses while GameConfig.soundOn is true and is hidden
 * otherwise. Each frame, draw checks the flag and uses started to switch the animation only when
 * the flag changes, so the forever actions are not added again every frame.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class SpinEffect extends Group {

	private Image image;
	private boolean started = false;
	private int stage;
	public SpinEffect(String regionName, int stage) {
		this.stage = stage;
		image = new Image(Assets.instance.skin.getDrawable(regionName));
		image.setOrigin(Align.center);
		setAnimating(false,stage);
		addActor(image);
	}
	private void setAnimating(boolean b, int type) {
		if (b){
			switch(type) {
			case 1:
				// Each loop lasts 3 s: the scale goes to 2 in 0.6 s, holds for 0.2 s, shrinks to 0
				// in 0.6 s, then stays 0 until the rotation ends. Case 2 follows the same pattern
				// over 2 s.
				image.addAction(Actions.forever(Actions.parallel(Actions.rotateBy(360, 3), Actions.sequence(Actions.scaleTo(2,2,0.6f),Actions.delay(0.2f), Actions.scaleTo(0,0,0.6f)))));
				break;
			case 2:
				image.addAction(Actions.forever(Actions.parallel(Actions.rotateBy(-360, 2), Actions.sequence(Actions.scaleTo(1.5f,1.5f,0.4f),Actions.delay(0.2f), Actions.scaleTo(0,0,0.4f)))));
				break;
			}
		
			
			// Any other stage value adds no action and leaves the image visible but still.
			image.setVisible(true);
			
		}
		else{
			
			image.clearActions();
			
			image.setVisible(false);
		}
		
		
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if ( GameConfig.soundOn ){
			if ( started ){
				
			} else {
				setAnimating(true, stage);		
				started = true;
			}
		} else {
			if ( started ){
				setAnimating(false,stage);		
				started = false;
			} else {
				
			}
		}
	}
}
