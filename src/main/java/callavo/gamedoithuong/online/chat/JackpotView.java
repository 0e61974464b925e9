/*
 * Jackpot display like the bonus view, but its per-frame work runs in draw rather than act, so the
 * light turns and the number rolls only while the group is drawn. The light image turns 2 degrees
 * per draw when sound is on in GameConfig and the view is enabled; otherwise angle resets to 0, so
 * the next turn starts again from 0 degrees. The number moves toward target in the same shrinking
 * steps, and setValue both jumps the value and refreshes the label.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;
import com.badlogic.gdx.utils.Align;

public class JackpotView extends Group {
	private Label valueLabel;
	private float angle = 0.0F;

	private Image lightImage;
	private boolean enabled = true;
	private long value = 0L;
	private long target = 0L;

	public JackpotView() {
		Image frame = Assets.getImage("dragonball/fm-jackpot");

		frame.setPosition(180.0F, 150.0F);
		addActor(frame);
		this.valueLabel = new Label("", Assets.instance.skin, "avobold-font",
				new Color(-171689473));
		this.valueLabel.setWidth(217.0F);
		this.valueLabel.setHeight(46.0F);
		this.valueLabel.setFontScale(1.0F);
		this.valueLabel.setAlignment(Align.center);
		this.valueLabel.setPosition(270.0F, 162.0F);
		addActor(this.valueLabel);
		this.lightImage = Assets.getImage("mini/dragon-light-hu");
		this.lightImage.setPosition(96.0F, 96.0F);
		this.lightImage.setOrigin(1);
		addActor(this.lightImage);
		Image dragonImage = Assets.getImage("dragonball/dragon-hu");
		dragonImage.setScale(0.8F);
		dragonImage.setPosition(105.0F, 105.0F);
		addActor(dragonImage);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if ((GameConfig.soundOn) && (isEnabled())) {
			this.angle -= 2.0F;
			this.lightImage.setRotation(this.angle);
		} else {
			this.angle = 0.0F;
		}
		// Example: value 0, target 500,000. The gap is above 300,000, so each draw adds 30,000;
		// after seven draws the gap is 290,000 and the step drops to 3,000.
		if (this.value > this.target) {
			if (this.value - this.target > 1000000L) {
				this.value -= 100000L;
			} else if (this.value - this.target > 300000L) {
				this.value -= 30000L;
			} else if (this.value - this.target > 30000L) {
				this.value -= 3000L;
			} else if (this.value - this.target > 3000L) {
				this.value -= 300L;
			} else if (this.value - this.target > 300L) {
				this.value -= 30L;
			} else if (this.value - this.target > 100L) {
				this.value -= 3L;
			} else {
				this.value -= 1L;
			}
			// setValue stores the stepped value and refreshes the label in one call.
			setValue(this.value);
		} else if (this.value < this.target) {
			if (this.target - this.value > 1000000L) {
				this.value += 100000L;
			} else if (this.target - this.value > 300000L) {
				this.value += 30000L;
			} else if (this.target - this.value > 30000L) {
				this.value += 3000L;
			} else if (this.target - this.value > 3000L) {
				this.value += 300L;
			} else if (this.target - this.value > 300L) {
				this.value += 30L;
			} else if (this.target - this.value > 100L) {
				this.value += 3L;
			} else {
				this.value += 1L;
			}
			setValue(this.value);
		}
		super.draw(batch, parentAlpha);
	}

	public Label getLabel() {
		return this.valueLabel;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Only the light rotation depends on this; the number keeps rolling when the view is disabled.
	 */
	public void setEnabled(boolean status) {
		this.enabled = status;
	}

	public void setValue(long value) {
		this.value = value;
		getLabel().setText(GameUtils.formatWithDots(value));
	}

	public void setTarget(long target) {
		this.target = target;
	}
}
