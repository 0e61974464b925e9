/*
 * Draws a countdown made of a progress ring, a clock image and a seconds label. start stores the
 * duration, the clock type and the start time in wall-clock seconds, but drawing only happens once
 * setRunning(true) is called. act saves the frame delta. draw adds that delta to elapsed to fill
 * the ring and turns itself off once elapsed passes the duration. The label runs on a separate
 * clock: ElapsedTimer seconds since start.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;
import callavo.gamedoithuong.online.model2.ElapsedTimer;
import callavo.gamedoithuong.online.ui.widgets.ClockRing;

public class CountdownTimer extends Group {
	private boolean running = false;
	/**
	 * Seconds summed from frame deltas inside draw; it drives only the ring.
	 */
	private float elapsed = 0;
	/**
	 * Holds the last seconds-since-start value that caused a label update, not a remaining time.
	 */
	private float lastRemaining = 0;
	private int duration = 0;
	private long startTime = 0;
	/**
	 * 0 selects setClock; any other value selects flipClock.
	 */
	private int clockType = 0;
	private Label timeLabel;
	private float delta;
	/**
	 * A separate batch set to the camera's combined matrix at construction; ClockRing receives it.
	 */
	private PolygonSpriteBatch batch = new PolygonSpriteBatch();
	private ClockRing progressBar;
	private Image setClock,flipClock;

	public CountdownTimer(OrthographicCamera camera) {
		batch.setProjectionMatrix(camera.combined);
		progressBar = new ClockRing(Assets.instance.skin.getAtlas().findRegion("bacay-time"), batch, "bacay-timeinner");
		// TouchConsumer claims every touch-down, so touches on this group stop here.
		addListener(new TouchConsumer(this));
		timeLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xffdb3cff));
		timeLabel.setOrigin(Align.center);
		timeLabel.setAlignment(Align.center);
		timeLabel.setFontScale(2f);
		// The label is never added as a child, so it appears only through the explicit draw call
		// in draw().
		timeLabel.setVisible(false);

		setClock = Assets.getImage("dat-clock");
		flipClock = Assets.getImage("lat-clock");
		// Centres the image in the design area, then shifts it 15 right and 25 down.
		setClock.setPosition((AppConfig.designWidth-setClock.getWidth())/2f+15,(AppConfig.designHeight-setClock.getHeight())/2f-25);
		flipClock.setPosition(AppConfig.designWidth/2f-flipClock.getWidth()/2f+15,(AppConfig.designHeight-flipClock.getHeight())/2f-25);

	}

	public void act(float delta) {
		progressBar.setPosition(getX(), getY());
		// draw gets no delta, so act must run before draw in each frame to supply it.
		this.delta = delta;
		super.act(delta);
	}

	public void draw(Batch batch, float parentAlpha) {
		if (running) {
			elapsed += delta;
			if (elapsed <= duration) {
				// For example, duration 10 and elapsed 2.5 give 25 percent.
				float percent = (float) ((elapsed * 100.0f) / (float) duration);
				progressBar.setPercent(percent);
				progressBar.draw(batch, parentAlpha);
			} else {
				// After this the label and clock still draw for the rest of this frame.
				elapsed = 0;
				running = false;
			}

			// Whole seconds since start. For example, with duration 15 and 3 seconds gone, the
			// label shows 12s. At 0 or fewer seconds the last text stays.
			long currentTime = ElapsedTimer.secondsSince(startTime);
			if (currentTime > lastRemaining) {
				int time = (int) (duration - currentTime);
				if (time > 0) {
					updateLabel(time);
				}
				lastRemaining = currentTime;
			}
			if(clockType == 0){
				setClock.draw(batch,parentAlpha);
			}
			else {
				flipClock.draw(batch,parentAlpha);
			}
			timeLabel.draw(batch, parentAlpha);
		}
	}

	/**
	 * The label is re-centred after setText because its width follows the text.
	 */
	private void updateLabel(int time) {
		timeLabel.setText(time + "s");
		timeLabel.setPosition(AppConfig.designWidth/2f-timeLabel.getWidth()/2f+15,
				(AppConfig.designHeight-timeLabel.getHeight())/2f+30);
	}

	/**
	 * Resets only elapsed; startTime and lastRemaining keep their values from start.
	 */
	public void setRunning(boolean value) {
		this.elapsed = 0;
		this.running = value;
	}

	/**
	 * Leaves running as it is. The label keeps its previous text until the first full second after
	 * this call.
	 */
	public void start(int duration,int clockType) {
		this.clockType = clockType;
		this.lastRemaining = 0;
		this.duration = duration;
		this.startTime = ElapsedTimer.nowSeconds();
	}

}
