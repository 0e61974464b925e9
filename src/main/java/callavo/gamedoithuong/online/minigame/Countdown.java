/*
 * Shows a whole-second countdown on a label and, at zero, ends the lucky box session. Time
 * advances in draw, using the delta that the previous act stored, and onTick fires once each time
 * the truncated number of seconds left drops. At zero, it sends a room-count request if the
 * wheel's spin count is not zero, then schedules CountdownExpiredAction to close the wheel five
 * seconds later. A run starts only after reset is called.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import com.badlogic.gdx.utils.Align;

public class Countdown extends Group {
    private float lastDelta;
    private LuckyBoxView wheel;
    private float elapsed = 0.0F;
    private float duration = 15.0F;
    /**
     * Starts at 0, so no tick can fire until reset sets it to the duration.
     */
    private int lastSeconds = 0;
    private Label label;

    public Countdown(int duration, OrthographicCamera camera, LuckyBoxView wheel) {
        this.setWheel(wheel);
        this.label = new Label("", Assets.instance.skin, "avobold-font", Color.WHITE);
        this.label.setAlignment(Align.center);
        this.label.setWidth(148.0F);
        this.label.setHeight(78.0F);
        this.label.setFontScale(0.9F);
        this.label.setVisible(false);
        this.label.setPosition(this.getX(), this.getY() - 30.0F);
        this.addActor(this.label);
    }

    private void onTick(int seconds) {
        this.label.setVisible(true);
        this.label.setText(seconds + "s");
        if (seconds == 0) {
            if (this.getWheel().getSpinCount() != 0) {
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomCount(5, -1));
            }

            // The wheel closes 5 s after zero, and the label keeps showing 0s until then.
            this.addAction(Actions.sequence(Actions.delay(5.0F), Actions.run(new CountdownExpiredAction(this))));
        }

    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
    }

    /**
     * Restarts the count. With lastSeconds equal to duration, the first frame with any elapsed
     * time already shows duration minus one.
     */
    public void reset(int duration) {
        this.duration = (float) duration;
        this.lastSeconds = duration;
        this.elapsed = 0.0F;
    }

    @Override
    public void act(float delta) {
        this.lastDelta = delta;
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Elapsed time grows here rather than in act, so the count stands still whenever the group
        // is not drawn.
        this.elapsed += this.lastDelta;
        // The cast truncates toward zero. With duration 10, elapsed 9.2 gives 0, so 0s appears
        // after about 9 seconds. Elapsed 10.5 also gives 0, and only reaching -1 stops ticks,
        // through the check below.
        int seconds = (int) (this.duration - this.elapsed);
        // Only react when the whole number of seconds left drops
        if (this.lastSeconds > seconds && seconds >= 0) {
            this.onTick(seconds);
            this.lastSeconds = seconds;
        }

    }

    public LuckyBoxView getWheel() {
        return this.wheel;
    }

    public void setWheel(LuckyBoxView wheel) {
        this.wheel = wheel;
    }
}
