/*
 * Stacks a spinning image under a static inner ring, both hidden at first. setLoading shows or
 * hides the two together.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class LoadingIndicator extends Group {
	Image spinner = new Image(Assets.instance.skin.getDrawable("loading"));
	Image innerRing;

	public LoadingIndicator() {
		spinner.setScale(1.3f);
		// Origin 1 is Align.center, so scaling and rotation pivot on the image's middle.
		spinner.setOrigin(1);
		spinner.setVisible(false);
		addActor(spinner);

		innerRing = new Image(Assets.instance.skin.getDrawable("loadding-inner"));
		innerRing.setScale(1.3f);
		innerRing.setOrigin(1);
		innerRing.setVisible(false);
		addActor(innerRing);

		// Started once here. It keeps running while hidden, because actions advance on act
		// whatever the visibility, and -360 degrees per 3 s turns clockwise.
		spinner.addAction(Actions.forever(Actions.rotateBy(-360, 3)));
	}

	public void setLoading(boolean isLoading) {
		if (isLoading) {
			spinner.setVisible(true);
			innerRing.setVisible(true);
		} else {
			spinner.setVisible(false);
			innerRing.setVisible(false);
		}
	}

}
