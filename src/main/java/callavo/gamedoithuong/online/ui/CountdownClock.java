/*
 * Draws a ring that fills from 0 to 100 percent over duration seconds, advancing by each frame's
 * delta. act records the delta and keeps the ring at the group's position. draw adds the delta to
 * elapsed, sets the percent and draws the ring. Once elapsed passes duration, the run ends.
 * setAnimating restarts the run from zero.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.widgets.ClockRing;

public class CountdownClock extends Group {
    private ClockRing clockImage;
    private float lastDelta;
    private boolean animating = false;
    private boolean showing=true;
    private float elapsed = 0;
    private float duration=20;
    /**
     * The ring gets its own batch, given the camera's combined projection once in the constructor.
     */
    private PolygonSpriteBatch batch = new PolygonSpriteBatch();
    public CountdownClock(OrthographicCamera cam,String regionName, String timerBackgroundRegionName) {
        batch.setProjectionMatrix(cam.combined);
        this.clockImage = new ClockRing(Assets.instance.skin.getAtlas().findRegion(regionName), batch, timerBackgroundRegionName);
        addListener(new TouchConsumeListener(this));
    }

    @Override
    public void act(float delta) {
        clockImage.setPosition(getX(), getY());
        // draw receives no delta, so the frame time is kept here for it.
        lastDelta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (animating) {
            // Time only advances while draw runs, so a clock that is not drawn keeps its elapsed
            // value.
            elapsed += lastDelta;
            if (elapsed <= duration) {
                // Example: with duration 20 and elapsed 5, the ring is set to 25 percent.
                float percent = elapsed *100/duration;
                // When showing is false the run still advances and ends on time; only the ring is
                // skipped.
                if(showing){
                    clockImage.setPercent(percent);
                    clockImage.draw(batch, parentAlpha);
                }
            } else {
                elapsed = 0;
                animating = false;
            }

        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        // elapsed is reset whether the run is being started or stopped.
        this.elapsed = 0;
        this.animating = animating;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setClockVisible(boolean visible) {
        this.showing = visible;
        this.clockImage.setVisible(visible);
    }
}
