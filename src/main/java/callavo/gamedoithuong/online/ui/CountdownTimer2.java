/*
 * Shows a countdown made of a fixed-size background panel, a CountdownClock, and a label that
 * shows the remaining whole seconds as text such as "5s". Time is counted in draw using the delta
 * saved by the latest act call, so the label advances only while the group is both acted and
 * drawn. startCountdown must be called to reset duration, elapsed and lastSecond and to start or
 * hide the clock.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class CountdownTimer2 extends Group {

	float duration;
	CountdownClock clock;
	Label countLabel;
	private Image background = new Image(Assets.getPatchDrawable("db-background-bongmodam2"));
	
	public CountdownTimer2(int time, OrthographicCamera camera) {
		background.setWidth(418);
		background.setHeight(415);
	
		addActor(background);
		clock = new CountdownClock(camera, "timer-clock", "timer-bg");
		addActor(clock);
		countLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xffe467ff));
		countLabel.setAlignment(Align.center);
		countLabel.setWidth(148);
		countLabel.setHeight(78);
		countLabel.setFontScale(2);
		countLabel.setVisible(false);
		countLabel.setPosition(138, 226);
		addActor(countLabel);
		
	}

	/**
	 * Seconds accumulated since startCountdown. lastSecond holds the last whole second shown, so
	 * each second updates the label only once.
	 */
	float elapsed = 0;
	int lastSecond = 0;
	private void showCount(int a){
		countLabel.setVisible(true);
		countLabel.setText(a + "s");
	}
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// The clock keeps the same local offset inside the group wherever the group itself is
		// moved.
		clock.setPosition(846, 543);
	}
	public void startCountdown(int d) {
		duration = d;
		lastSecond = d;
		elapsed = 0;

		// A zero duration hides the clock and the label instead of starting the clock animation.
		if (d == 0) {
			countLabel.setVisible(false);
			clock.setDuration(0);
			clock.setAnimating(false);
			clock.setVisible(false);
		} else {
			clock.setDuration(d);
			clock.setAnimating(true);
			clock.setVisible(true);
		}
	}
	float delta;
	@Override
	public void act(float delta) {
		this.delta = delta;
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		elapsed += delta;
		// After startCountdown(10), the first frame (elapsed 0.02) gives sec 9, so "10s" is shown;
		// at elapsed 9.0, sec becomes 0 and "1s" is shown.
		int sec = (int) (duration - elapsed);
		if (lastSecond > sec && sec >= 0) {
			showCount(sec + 1);
			lastSecond = sec;
		}
	}

}
