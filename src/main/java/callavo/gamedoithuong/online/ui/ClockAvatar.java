/*
 * Draws a ring that fills from 0 to 100 percent over a set duration, through a ClockRing that uses
 * its own PolygonSpriteBatch. act saves the frame delta and moves the ring to this group's
 * position. draw advances the elapsed time only while running and stops itself once the duration
 * has passed. setRunning restarts the count from zero.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ui.widgets.ClockRing;

public class ClockAvatar extends Group {
    float delta;
    private boolean running = false;
    float elapsed = 0;
    float duration = 20;
    PolygonSpriteBatch batch = new PolygonSpriteBatch();
    ClockRing avatarDrawer;
    /**
     * A copy of the camera matrix is kept so that a batch rebuilt on re-adding to a stage gets the
     * same projection.
     */
    private final Matrix4 projection;

    public ClockAvatar(OrthographicCamera camera){
        batch.setProjectionMatrix(camera.combined);
        avatarDrawer = new ClockRing(Assets.instance.skin.getRegion("clock-avatar"), batch);
        projection = new Matrix4(camera.combined);
    }

    @Override
    protected void setStage(Stage stage) {
        // Leaving the stage disposes the batch. Joining a stage again builds a new batch and a new
        // ClockRing bound to it.
        if (stage == null && batch != null) {
            batch.dispose();
            batch = null;
        } else if (stage != null && batch == null) {
            batch = new PolygonSpriteBatch();
            batch.setProjectionMatrix(projection);
            avatarDrawer = new ClockRing(Assets.instance.skin.getRegion("clock-avatar"), batch);
        }
        super.setStage(stage);
    }

    @Override
    public void act(float delta) {
        avatarDrawer.setPosition(getX(), getY());
        this.delta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (running){
            // Time advances here using the delta saved in act, so the clock only moves on frames
            // where this group is drawn.
            elapsed += delta;
            if (elapsed <= duration) {
                // For example, elapsed 5 with a duration of 20 gives 5*100/20 = 25 percent.
                float progress = elapsed*100/duration;
                avatarDrawer.setPercent(progress);
                avatarDrawer.draw(batch, parentAlpha);
            }
            else {
                // On the first frame past the duration nothing is drawn, and the clock resets and
                // stops.
                elapsed = 0;
                running = false;
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        // Elapsed is reset for both starting and stopping, so a new run always begins at 0
        // percent.
        elapsed = 0;
        this.running = running;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
