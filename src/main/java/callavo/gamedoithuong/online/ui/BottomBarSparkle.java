/*
 * Slides a sparkle image rightward across the bar while GameConfig.soundOn is set, and hides it
 * otherwise.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class BottomBarSparkle extends Group {

	private Image sparkle;

	public BottomBarSparkle() {
		sparkle = new Image(Assets.instance.skin.getDrawable("bottom-bar-sparkle"));

		addActor(sparkle);
		sparkle.setPosition(-10, 90);
	}

	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);

		if (GameConfig.soundOn) {
			// Moves 2 units per draw call, so the speed follows the frame rate; past x 2000 it
			// wraps back to -10, its start position.
			sparkle.setPosition(sparkle.getX() + 2, sparkle.getY());
			if (sparkle.getX() > 2000) {
				sparkle.setPosition(-10, sparkle.getY());
			}
			sparkle.setVisible(true);
		} else {
			sparkle.setVisible(false);
		}
	}
}
