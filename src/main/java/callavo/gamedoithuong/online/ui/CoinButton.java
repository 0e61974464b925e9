/*
 * Draws a coin button with an optional pair of orbiting sparkles behind it and a starlight image
 * on top whose animation follows GameConfig.soundOn. draw checks the flag every frame but starts
 * or stops the animation only when it changes, tracked by playing.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class CoinButton extends Group {

	private Image coinImage;
	private OrbitingSprite sparkleA;
	private OrbitingSprite sparkleB;
	private Image starlight;
	private boolean playing = false;

	public CoinButton(boolean showSparkle) {
		super();

		setOrigin(Align.center);

		coinImage = new Image(Assets.instance.skin.getDrawable("btn-circle-coin"));
		coinImage.setOrigin(Align.center);

		// Both sparkles share every argument but the last and are added before the coin, so they
		// render behind it.
		if (showSparkle) {
			sparkleA = new OrbitingSprite(286, 80, 11, 1, "home-sparkle", 2, 3);
			sparkleA.setPosition(134, 34);
			addActor(sparkleA);
			sparkleB = new OrbitingSprite(286, 80, 11, 1, "home-sparkle", 2, 7);
			sparkleB.setPosition(134, 34);
			addActor(sparkleB);
		}

		addActor(coinImage);

		starlight = new Image(Assets.instance.skin.getDrawable("db-starlight"));
		starlight.setOrigin(Align.center);
		starlight.setVisible(false);
		starlight.setPosition(4, 7);
		addActor(starlight);

	}

	/**
	 * One cycle lasts 5.2 s: grow to 1.5 in 0.5 s, hold 0.2 s, shrink in 0.5 s, hide, wait 4 s,
	 * show again; the full turn runs over the first 2 s, then forever restarts both. Each call
	 * with true adds another action, which is why draw guards it with playing.
	 */
	public void animateStarlight(boolean on) {
		if (on) {
			starlight.addAction(
					Actions.forever(Actions.parallel(
							Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.5f), Actions.delay(0.2f),
									Actions.scaleTo(0.01f, 0.01f, 0.5f), Actions.alpha(0), Actions.delay(4),
									Actions.alpha(1)),
							Actions.rotateBy(-360, 2))));
			starlight.setVisible(true);
		} else {
			starlight.clearActions();
			starlight.setVisible(false);
		}
	}

	@Override
	public void draw(Batch batch, float b) {
		super.draw(batch, b);
		if (GameConfig.soundOn) {
			if (!playing) {
				animateStarlight(true);
				playing = true;
			}
		} else {
			if (playing) {
				animateStarlight(false);
				playing = false;
			}
		}
	}
}
