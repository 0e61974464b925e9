/*
 * Shows a countdown number over a clock image, with a second image that swaps in to blink once the
 * number drops below 6. setValue changes the number and calls updateFromState, which shows or
 * hides the clock based on the shared BaseGameScreen.currentState. reset is meant to be called
 * over and over, and it swaps the two images on every third call. The two images have the same
 * scale and position, so they swap in place.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.listeners.BaseGameScreen;

public class CountdownClock extends Group {
    /**
     * reset needs tickCount to be greater than this, so with 2 the images swap on every third
     * call.
     */
    private int blinkThreshold = 2;
    private int tickCount = 0;
    private boolean blinkOn = false;
    private int value = 0;

    private Image clockImage;
    private Image blinkImage;
    private Label countLabel;

    public CountdownClock(int time) {
        value = time;

        clockImage = new Image(Assets.instance.skin.getDrawable("db-tx-clock"));
        blinkImage = new Image(Assets.instance.skin.getDrawable("db-tx-clock2"));
        blinkImage.setVisible(false);

        clockImage.setScale(1.8f);
        blinkImage.setScale(1.8f);

        clockImage.setPosition(30, -75);
        blinkImage.setPosition(30, -75);

        addActor(clockImage);
        addActor(blinkImage);

        countLabel = new Label("" + value, Assets.instance.skin, "helvet-font", new Color(-1));
        countLabel.setWidth(67);
        countLabel.setHeight(54);
        countLabel.setFontScale(1.38f);
        countLabel.setAlignment(Align.center);
        countLabel.setPosition(72, -32);

        addActor(countLabel);
    }

    public void setValue(int val) {
        value = val;
        countLabel.setText("" + val);
        // Clearing the blink phase means the next swap in reset shows the blink image first.
        // tickCount is not cleared here.
        blinkOn = false;
        updateFromState();
    }

    public void showPrimary() {
        clockImage.setVisible(true);
        blinkImage.setVisible(false);
    }

    public void updateFromState() {
        // The plain clock shows only in STATE_DATCUA. In every other state both images are hidden,
        // though reset can still show one while value is under 6.
        if (BaseGameScreen.currentState == GameState.STATE_DATCUA) {
            clockImage.setVisible(true);
            blinkImage.setVisible(false);
        } else {
            clockImage.setVisible(false);
            blinkImage.setVisible(false);
        }
    }

    public void reset() {
        ++tickCount;
        // Blink only during the last seconds
        if (tickCount > blinkThreshold && value < 6) {
            // For example, with value 5, calls 1 and 2 only count up. Call 3 passes the test and
            // clears the counter, so the images swap once every three calls.
            tickCount = 0;
            if (blinkOn) {
                clockImage.setVisible(true);
                blinkImage.setVisible(false);
            } else {
                clockImage.setVisible(false);
                blinkImage.setVisible(true);
            }

            blinkOn = (!blinkOn);
        }
    }
}
