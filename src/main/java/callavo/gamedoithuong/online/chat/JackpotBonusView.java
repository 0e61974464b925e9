/*
 * Jackpot display: a rotating light, a dragon image, three star particle effects and a bonus
 * badge, with a number label that rolls toward a target value. setValue jumps to a value and shows
 * it at once. setTarget only records the goal; each act then moves value one step closer and
 * relabels it. The label stays hidden until the first setValue or step, so with value and target
 * both 0 no number is shown.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameUtils;
import callavo.gamedoithuong.online.ui.CounterBadge;
import callavo.gamedoithuong.online.ui.SpinEffect;
import com.badlogic.gdx.utils.Align;

public class JackpotBonusView extends Group {

	private Label valueLabel;

	private long value = 0L;
	private long target = 0L;
	private CounterBadge bonusButton;
	private SpinEffect starLeft;
	private SpinEffect starMiddle;
	private SpinEffect starRight;

	public JackpotBonusView() {
		Image frame = Assets.getImage("dragonball/fm-jackpot");

		frame.setPosition(65.0F, 0.0F);
		frame.setAlign(1);
		addActor(frame);
		this.valueLabel = new Label("", Assets.instance.skin, "avobold-font",
				new Color(-171689473));
		this.valueLabel.setWidth(238.0F);
		this.valueLabel.setHeight(36.0F);
		this.valueLabel.setFontScale(1.0F);
		this.valueLabel.setAlignment(Align.center);
		this.valueLabel.setVisible(false);
		this.valueLabel.setPosition(120.0F, 20.0F);
		addActor(this.valueLabel);
		Image dragonLight = Assets.getImage("mini/dragon-light-hu");
		dragonLight.setOrigin(1);
		// The light makes a full turn every 8 seconds and repeats forever; this action is timed by
		// delta, unlike the number roll.
		dragonLight.addAction(Actions.forever(Actions.rotateBy(-360.0F, 8.0F)));
		dragonLight.setPosition(-25.0F, -60.0F);
		addActor(dragonLight);

		Image dragonImage = Assets.getImage("dragonball/dragon-hu");
		dragonImage.setScale(0.8F);
		dragonImage.setPosition(-15.0F, -45.0F);
		addActor(dragonImage);

		this.bonusButton = new CounterBadge("", "",
				"minigame/db-haitac-chat", 2);
		this.bonusButton.setPosition(360.0F, 50.0F);
		this.bonusButton.setActive(false, 0);
		addActor(this.bonusButton);

		this.starLeft = new SpinEffect("mini/giftcode-star-particle", 1);
		this.starMiddle = new SpinEffect("mini/giftcode-star-particle", 2);
		this.starRight = new SpinEffect("db-starlight", 2);
		this.starLeft.setPosition(40.0F, -10.0F);
		this.starMiddle.setPosition(0.0F, -30.0F);
		this.starRight.setPosition(20.0F, 30.0F);
		addActor(this.starLeft);
		addActor(this.starMiddle);
		addActor(this.starRight);
	}

	@Override
	public void act(float delta) {
		// The step shrinks as the gap closes, so large changes finish quickly and small ones tick
		// visibly. A gap of 2,000,000 moves 100,000 per frame, a gap of 50,000 moves 3,000, and a
		// gap of 100 or less moves 1. Every step is smaller than or equal to the gap it is chosen
		// for, so value never passes target. Steps are counted per act call and not scaled by
		// delta, so the roll speed follows the frame rate.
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
			updateLabel(this.value);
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
			updateLabel(this.value);
		}
		super.act(delta);
	}

	private void updateLabel(long value) {
		this.valueLabel.setVisible(true);
		this.valueLabel.setText(GameUtils.formatWithDots(value));
	}

	/**
	 * The label does not change here; the roll starts on the next act.
	 */
	public void setTarget(long target) {
		this.target = target;
	}

	/**
	 * If the new value equals the current target, act makes no further steps.
	 */
	public void setValue(long value) {
		this.value = value;
		updateLabel(value);
	}

	public CounterBadge getBonusButton() {
		return this.bonusButton;
	}
}
