package callavo.gamedoithuong.online.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * Two skin images in one group, and crossFade swaps which one is seen by animating their alpha.
 * The right image is drawn at 80% scale about its centre. Both start fully opaque, so both show
 * until crossFade is first called.
 */
public class CrossFadeImages extends Group {
	private Image leftImage, rightImage;

	public CrossFadeImages(String leftImageName, float x1, float y1, String rightImageName, float x2, float y2) {
		leftImage = new Image(Assets.instance.skin.getDrawable(leftImageName));
		rightImage = new Image(Assets.instance.skin.getDrawable(rightImageName));
		rightImage.setScale(0.8f);
		leftImage.setOrigin(Align.center);
		rightImage.setOrigin(Align.center);
		leftImage.setPosition(x1, y1);
		rightImage.setPosition(x2, y2);
		addActor(leftImage);
		addActor(rightImage);
	}

	public Image getRightImage() {
		return rightImage;
	}

	/**
	 * true fades the right image in and the left out; false does the reverse. Each fade takes 0.1
	 * seconds.
	 */
	public void crossFade(boolean visible) {
		if (visible) {
			rightImage.addAction(alpha(1f, 0.1f));
			leftImage.addAction(alpha(0f, 0.1f));
		} else {
			leftImage.addAction(alpha(1f, 0.1f));
			rightImage.addAction(alpha(0f, 0.1f));
		}
	}
}
