/*
 * Shows a loading spinner: two ring images rotate forever in opposite directions, each about its
 * own centre.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class RollingSpinner extends Group {
	private Image outerRing= new Image(Assets.instance.skin.getDrawable("rolling_out"));
	private Image innerRing;
	public RollingSpinner() {
		
		outerRing.setOrigin(Align.center);
		// One turn every 10 seconds is 36 degrees per second; the inner ring turns the other way
		// at 24 degrees per second.
		outerRing.addAction(Actions.forever(Actions.rotateBy(360, 10f)));
		addActor(outerRing);
		innerRing= new Image(Assets.instance.skin.getDrawable("rolling_in"));
		innerRing.setPosition(67, 70);
		innerRing.setOrigin(Align.center);
		innerRing.addAction(Actions.forever(Actions.rotateBy(-360, 15f)));
	
		addActor(innerRing);
		
	}
	
}
