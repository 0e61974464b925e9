/*
 * Shows a countdown made of a CountdownClock animation and a label with the remaining whole
 * seconds. startTimer resets the state and act stores the frame delta. draw then adds that delta
 * to the elapsed time and updates the label, so the count moves only on frames that are both acted
 * and drawn.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import com.badlogic.gdx.utils.Align;

public class CardPanel extends Group {
	
      public CardPanel(int index,  OrthographicCamera camera)
      {
          super();

          clock = new CountdownClock(camera, "timer-clock1", "timer-bg1");
          this.addActor(clock);

          timerLabel = new Label("", Assets.instance.skin, "helvet-font",  new Color(0xffe467ff));
          timerLabel.setAlignment(Align.center);
          timerLabel.setWidth(148f);
          timerLabel.setHeight(78);
          timerLabel.setFontScale(1.0f);
          timerLabel.setVisible(false);
          timerLabel.setPosition(getX()+340f,  getY() - 30);
          this.addActor(timerLabel);
      }

      float duration = 20;
    int lastSeconds = 0;
    float elapsed=0;
    Label timerLabel;
    CountdownClock clock;
    /**
     * A zero duration hides the label, the clock and its animation. With duration 0 the check in
     * draw can never pass again, so everything stays hidden until a non-zero start. A non-zero
     * start does not show the label until the next draw.
     */
    public void startTimer(int seconds) {
        duration = seconds;
        lastSeconds = seconds;
        elapsed = 0;
        if (seconds == 0) {
        	timerLabel.setVisible(false);
        	clock.setDuration(0.0f);
            clock.setAnimating(false);
            clock.setVisible(false);
        } else {
        	 clock.setDuration(seconds);
             clock.setAnimating(true);
             clock.setVisible(true);
        }
        
       
    }

    float lastDelta;
    @Override
    public void act(float delta) {
      lastDelta = delta;
      super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        elapsed += lastDelta;
        // The cast truncates toward zero. With a 20-second start, elapsed 0.02 gives 19, so "20s"
        // shows and lastSeconds becomes 19. Elapsed 19.5 gives 0, so "1s" shows. Negative values
        // are skipped, so "0s" never appears.
        int currentSeconds = (int) (duration - elapsed);
        // Update the label each time another whole second has passed
        if (lastSeconds > currentSeconds && currentSeconds >= 0) {
            showSeconds(currentSeconds + 1);
            lastSeconds = currentSeconds;
        }
    }

    private void showSeconds(int seconds) {
    	timerLabel.setVisible(true);
        timerLabel.setText(seconds+ "s");
    }

    // Keeps the clock placed relative to the group when it is moved
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The clock's local position is derived from the new group position, so setPosition(100,
        // 50) puts the clock at (470, 20).
        clock.setPosition( 370+x, y-30);
    }
}
