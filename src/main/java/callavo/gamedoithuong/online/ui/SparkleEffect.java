/*
 * Animates one star particle that spins forever. While GameConfig.soundOn is set, every fixed
 * number of draw calls it shrinks to nothing, jumps to a target point, then grows and shrinks
 * again. Mode 1 uses animateLarge and mode 2 animateSmall; any other mode only spins. When active
 * is true, each burst first picks a new target through placeStar; when false, it reuses targetX
 * and targetY, which start at 0.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

import java.util.Random;

public class SparkleEffect extends Group {

	/**
	 * Draw calls since the last burst; a burst fires once the count passes intervalLarge or
	 * intervalSmall.
	 */
	private int frameCountLarge;
	private int frameCountSmall;
	private int intervalLarge = 70;
	private int intervalSmall = 50;
	private float targetX;
	private float targetY;

	private Image image;
	private boolean active = false;

	private Random random;

	private int mode;

	/**
	 * Creates a new SparkleEffect.
	 * 
	 * @param mode The mode
	 * @param active The active flag
	 */
	public SparkleEffect(int mode, boolean active) {
		this.mode = mode;
		this.active = active;

		image = new Image(Assets.instance.skin.getDrawable("mini/giftcode-star-particle"));
		image.setOrigin(Align.center);

		addActor(image);

		image.setPosition(25, 23);

		random = new Random();

		//rotate sprite randomly clock/counterclockwise
		if (random.nextBoolean()) {
			image.addAction(Actions.forever(Actions.rotateBy(-360, 4.0f)));
		} else {
			image.addAction(Actions.forever(Actions.rotateBy(360, 3.0f)));
		}
	}

	/**
	 * Places a star at the given position.
	 * 
	 * @param num The star number
	 */
	public void placeStar(int num) {
		int x = 14;
		int y = 324;

		// This chain only changes x for 1 to 20 and y for 35 to 48, where it becomes 12; 21 to 34
		// keep y at 324.
		if (num >= 1 && num <= 10) {
			x = 14;
		} else if (num >= 11 && num <= 20) {
			x = 513;
		} else if (num >= 21 && num <= 34) {
			y = 324;
		} else if (num >= 35 && num <= 48) {
			y = 12;
		}

		// 1 to 10 and 11 to 20 run along columns at x 14 and x 513 from y 44 to 293. 21 to 34 and
		// 35 to 48 run along rows at y 324 and y 12 from x 44 to 478. 49 to 52 are four corner
		// points, and any other number leaves the target unchanged.
		switch (num) {
		case 1:
		case 11:
			targetX = x;
			targetY = 44;
			break;

		case 2:
		case 12:
			targetX = x;
			targetY = 70;
			break;

		case 3:
		case 13:
			targetX = x;
			targetY = 97;
			break;

		case 4:
		case 14:
			targetX = x;
			targetY = 126;
			break;

		case 5:
		case 15:
			targetX = x;
			targetY = 154;
			break;

		case 6:
		case 16:
			targetX = x;
			targetY = 184;
			break;

		case 7:
		case 17:
			targetX = x;
			targetY = 212;
			break;

		case 8:
		case 18:
			targetX = x;
			targetY = 240;
			break;

		case 9:
		case 19:
			targetX = x;
			targetY = 269;
			break;

		case 10:
		case 20:
			targetX = x;
			targetY = 293;
			break;

		case 21:
		case 35:
			targetX = 44;
			targetY = y;
			break;

		case 22:
		case 36:
			targetX = 77;
			targetY = y;
			break;

		case 23:
		case 37:
			targetX = 112;
			targetY = y;
			break;

		case 24:
		case 38:
			targetX = 144;
			targetY = y;
			break;

		case 25:
		case 39:
			targetX = 178;
			targetY = y;
			break;

		case 26:
		case 40:
			targetX = 211;
			targetY = y;
			break;

		case 27:
		case 41:
			targetX = 245;
			targetY = y;
			break;

		case 28:
		case 42:
			targetX = 278;
			targetY = y;
			break;

		case 29:
		case 43:
			targetX = 311;
			targetY = y;
			break;

		case 30:
		case 44:
			targetX = 344;
			targetY = y;
			break;

		case 31:
		case 45:
			targetX = 378;
			targetY = y;
			break;

		case 32:
		case 46:
			targetX = 411;
			targetY = y;
			break;

		case 33:
		case 47:
			targetX = 445;
			targetY = y;
			break;

		case 34:
		case 48:
			targetX = 478;
			targetY = y;
			break;

		case 49:
			targetX = 25;
			targetY = 23;
			break;

		case 50:
			targetX = 502;
			targetY = 23;
			break;

		case 51:
			targetX = 25;
			targetY = 315;
			break;

		case 52:
			targetX = 502;
			targetY = 315;
			break;
		}
	}

	/**
	 * Animate large.
	 */
	public void animateLarge() {
		frameCountLarge++;

		// With intervalLarge at 70, the counter must exceed it, so a burst fires on every 71st
		// call.
		if (frameCountLarge > intervalLarge) {
			frameCountLarge = 0;

			// nextInt(52) gives 0 to 51, and 0 matches no case in placeStar, so that burst keeps
			// the previous target.
			int val = random.nextInt(52);

			if (active) {
				placeStar(val);
			}

			// moveTo takes targetX and targetY as they are now, so placeStar has to run first. The
			// burst lasts 0.3+0.01+0.6+0.2+0.6 = 1.71 s.
			image.addAction(
					Actions.sequence(
							Actions.scaleTo(0.0f, 0.0f, 0.3f),
							Actions.moveTo(targetX, targetY, 0.01f),
							Actions.sequence(
									Actions.scaleTo(2.0f, 2.0f, 0.6f),
									Actions.delay(0.2f),
									Actions.scaleTo(0.2f, 0.2f, 0.6f)
									)
							)
					);
		}
	}

	/**
	 * Animate small.
	 */
	public void animateSmall() {
		frameCountSmall++;

		if (frameCountSmall > intervalSmall) {
			frameCountSmall = 0;

			int val = random.nextInt(52);
			if (active) {
				placeStar(val);
			}

			// Smaller, quicker burst of 0.2+0.01+0.4+0.2+0.4 = 1.21 s, fired on every 51st call.
			image.addAction(
					Actions.sequence(
							Actions.scaleTo(0.0f, 0.0f, 0.2f),
							Actions.moveTo(targetX, targetY, 0.01f),
							Actions.sequence(
									Actions.scaleTo(1.5f, 1.5f, 0.4f),
									Actions.delay(0.2f),
									Actions.scaleTo(0.2f, 0.2f, 0.4f)
									)
							)
					);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// With sound off the counters stop too, so bursts pause while the image is hidden.
		if (GameConfig.soundOn) {
			switch (mode) {
			case 1:
				animateLarge();
				break;

			case 2:
				animateSmall();
				break;
			}

			image.setVisible(true);
		} else {
			image.setVisible(false);
		}
	}
}
