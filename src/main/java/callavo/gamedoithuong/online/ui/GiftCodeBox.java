/*
 * Stacks a rotating light circle, a gift-code box and a pulsing text image; act ties both the
 * rotation and the pulsing to GameConfig.soundOn on every frame.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

public class GiftCodeBox extends Group {
	private Image lightCircle;
	private PulseImage giftCodeText;
	private float r = 0;

	public GiftCodeBox() {
		super();

		lightCircle = Assets.getImage("mini/light_circle");
		lightCircle.setScale(0.5f);
		lightCircle.setOrigin(Align.center);
		lightCircle.setPosition(-120, -130);
		addActor(lightCircle);

		Image box = new Image(Assets.instance.skin.getDrawable("box-giftcode"));

		box.setPosition(-5, -10);
		addActor(box);

		giftCodeText = new PulseImage("text-giftcode", 1.2f, 1.5f, 0.005f);
		giftCodeText.setPosition(8, 0);
		giftCodeText.setOrigin(Align.center);
		addActor(giftCodeText);
	}

	@Override
	public void act(float delta) {
		if (GameConfig.soundOn) {
			// Turns 2 degrees clockwise per frame; with sound off r goes back to 0 while the
			// circle keeps its last angle.
			r -= 2f;
			lightCircle.setRotation(r);
		} else {
			r = 0;
		}
		// setPulsing runs only when the text's state differs from the flag, not every frame.
		if (giftCodeText.isPulsing() != GameConfig.soundOn) {
			giftCodeText.setPulsing(GameConfig.soundOn);
		}

		super.act(delta);
	}
}
