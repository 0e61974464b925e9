/*
 * Spin button made of two FlipButtons, a wheel image and a text image. startSpin makes the wheel
 * turn 6 degrees per act call until about 1.5 seconds have passed. Clicks go to
 * SpinWheelClickListener, which plays a press scale and does not start the spin itself.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class SpinWheel extends Group {
	private boolean spinning = false;
	private float spinTime = 0.0F;
	private float angle = 0.0F;
	private FlipButton textImage = new FlipButton("dragonball/spintext",
			"dragonball/spintext", true);
	private FlipButton wheelImage;

	public SpinWheel() {
		this.textImage.setImagesFlipped(true);
		this.wheelImage = new FlipButton("dragonball/spin-disable",
				"dragonball/spin", true);
		this.wheelImage.getFrontImage().getColor().a = 0.7F;
		this.wheelImage.setImagesFlipped(true);
		this.wheelImage.setOrigin(115.0F, 115.0F);
		addActor(this.wheelImage);
		this.textImage.setPosition(50.0F, 90.0F);
		addActor(this.textImage);
		setOrigin(121.0F, 121.0F);
		addListener(new SpinWheelClickListener(this));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.spinning) {
			this.angle -= 6.0F;
			// Each spinning frame switches both images out of their flipped state; nothing in this
			// class sets them back after construction.
			this.wheelImage.setImagesFlipped(false);
			this.textImage.setImagesFlipped(false);
			this.wheelImage.setRotation(this.angle);
			// spinTime is checked before this frame's delta is added, so the spin stops on the
			// first act after more than 1.5 seconds have built up.
			if (this.spinTime > 1.5F) {
				this.spinning = false;
			}
		}
		// spinTime keeps growing while idle; startSpin sets it back to 0.
		this.spinTime += delta;
	}

	public void startSpin() {
		// A call during a spin is ignored, so the current turn is not restarted.
		if (!this.spinning) {
			this.spinTime = 0.0F;
			this.angle = 0.0F;
			this.spinning = true;
		}
	}

	public FlipButton getWheel() {
		return this.wheelImage;
	}

	public FlipButton getText() {
		return this.textImage;
	}
}
