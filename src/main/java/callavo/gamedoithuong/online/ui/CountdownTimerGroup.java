/*
 * Shows a whole-second countdown beside a clock. When it reaches zero, it switches to a waiting
 * mode that moves a dot label and then restarts a 3-second countdown. act only records the frame
 * delta; all timing runs in draw, so time advances only while the group is drawn. The waiting-mode
 * counters count draw calls, not seconds.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

public class CountdownTimerGroup extends Group {
	
	CountdownClock clock;
	Label timerLabel;
	
	BaseGameScreen callback;
	
	float elapsed = 0;
	float duration = 20;
	float delta;
	int secondsLeft = 0;

    private boolean active = true;

	private float tickTimer = 0f;
	private float idleTimer = 0f;

	private boolean firstTick = true;

	public CountdownTimerGroup(BaseGameScreen scr, int duration, OrthographicCamera cam, LoadingBanner loadingBanner) {
		callback = scr;
		clock = new CountdownClock(cam, "timer-clock1","timer-bg1");
		addActor(clock);
		timerLabel = new Label("", Assets.instance.skin, "helvet-font", new Color(0xffe467ff));
		timerLabel.setAlignment(Align.center);
		timerLabel.setWidth(148);
		timerLabel.setHeight(78);
		timerLabel.setFontScale(1);
		timerLabel.setVisible(false);
		timerLabel.setPosition(getX()+340, getY()-30);
		addActor(timerLabel);
	}
	
	/**
	 * Reaching 0 switches to waiting mode. It resets both frame counters so the dot cycle and the
	 * restart wait begin from zero, and it hides the clock.
	 */
	private void showCountdown(int n) {
		timerLabel.setVisible(true);
		timerLabel.setText(n+"s");	
		if(n == 0) {
			setActive(false);
			tickTimer = 0f;
			idleTimer = 0f;
			clock.setVisible(false);
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Keeps the clock at a fixed offset of (370, -30) from whatever position is passed in.
		clock.setPosition(x+370, y-30);

	}
	
	/**
	 * secondsLeft starts equal to duration, so the first label shown is one below it. With
	 * duration 3, elapsed 0 gives n = 3, which is not below 3; elapsed 0.01 gives n = 2, so "2s"
	 * appears first.
	 */
	public void startCountdown(int duration) {
		this.duration = duration;
		this.secondsLeft = duration;
        elapsed = 0;
        setActive(true);
        // Puts the label back at 340, the start of the dot cycle, since waiting mode shifts it
        // sideways.
        timerLabel.setX(340);
        // With duration 0 the label and clock are hidden. The group stays active, but nothing is
        // ever shown, because n is never below secondsLeft 0 and never negative while still
        // passing the check.
        if(duration == 0) {
        	timerLabel.setVisible(false);
        	clock.setDuration(0);
        	clock.setAnimating(false);
        	clock.setVisible(false);
        } else {
        	clock.setDuration(duration);
    		clock.setAnimating(true);
        	clock.setVisible(true);
        }
	}
	
	@Override
	public void act(float delta) {
		// Saved for draw, where elapsed is accumulated.
		this.delta = delta;
		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
	
		super.draw(batch, parentAlpha);
		
		
		// These grow by one per draw call regardless of frame time.
		tickTimer++;
		idleTimer++;

		
		elapsed+= delta;

        // Truncates toward zero: duration 20 with elapsed 4.3 gives 15.
        int n = (int)(duration - elapsed);

        if (isActive()) {
            // Updates only when the whole-second value drops, so each number is shown once. The n
            // >= 0 check skips the negative values that follow zero.
            if (secondsLeft > n && n >= 0) {
                showCountdown(n);
                secondsLeft = n;
            }
        }
		else {
			// waiting animation: cycle the dot label between three positions
			timerLabel.setText(".");
			// runDelayed is called once per waiting period; firstTick is set again when the
			// countdown restarts.
			if(firstTick) {
				callback.runDelayed();
				firstTick = false;
			}
			
			
			if(tickTimer > 10) {
				tickTimer = 0f;
				
				// Every 11th draw the dot steps 340 → 360 → 320 → 340. Any other X matches no
				// branch and stays put.
				if(timerLabel.getX() == 340f) timerLabel.setX(timerLabel.getX()+20f);
				else if(timerLabel.getX() == 360f) timerLabel.setX(timerLabel.getX()-40f);
				else if(timerLabel.getX() == 320f) timerLabel.setX(timerLabel.getX()+20f);

			}
			
			// After more than 100 draw calls in waiting mode, it starts a 3-second countdown
			// again. That countdown shows 2s, 1s and 0s, then returns here.
			if(idleTimer > 100) {
				startCountdown(3);
				firstTick = true;
				idleTimer = 0;
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

}
