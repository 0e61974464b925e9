/*
 * Animates a column of three triangle markers: while the group is set running, a highlighted
 * marker steps down through three fixed slots in a repeating cycle. The step is driven from draw,
 * so it is counted in rendered frames, not elapsed time. setRunning starts or stops the motion
 * without resetting the current step.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class ArrowIndicator extends Group {
    
    private boolean running;
    /**
     * Frame counter; advance increments it on each call and resets it after each step.
     */
    private float timer;
    /**
     * Slot the highlighted marker moves to next: 1 is the top, 2 the middle, 3 the bottom.
     */
    private int step;
    private Image arrow1;
    private Image arrow2;
    private Image arrow3;
    private Image activeArrow;

    public ArrowIndicator() {
        this.running = false;
        this.timer = 0.0f;
        this.step = 1;
        this.arrow1 = new Image(Assets.instance.skin.getDrawable("minipoker/db-tamgiac-inactive"));
        this.arrow2 = new Image(Assets.instance.skin.getDrawable("minipoker/db-tamgiac-inactive"));
        this.arrow3 = new Image(Assets.instance.skin.getDrawable("minipoker/db-tamgiac-inactive"));
        // Added last, so it is drawn over the inactive marker it covers; until the first step it
        // sits at the group origin.
        this.activeArrow = new Image(Assets.instance.skin.getDrawable("minipoker/db-tamgiac-active"));
        this.arrow1.setPosition(0.0f, 140.0f);
        this.arrow2.setPosition(0.0f, 70.0f);
        this.arrow3.setPosition(0.0f, 0.0f);
        this.addActor(this.arrow1);
        this.addActor(this.arrow2);
        this.addActor(this.arrow3);
        this.addActor(this.activeArrow);
    }

    public void advance() {
        // The increment comes before the check, so the marker moves on the 11th call and then
        // every 11 calls after each reset.
        ++this.timer;
        if (this.timer > 10.0f) {
            switch (this.step) {
                case 1: {
                    // Each active position is 5 px below the inactive marker it covers: 140
                    // becomes 135, 70 becomes 65 and 0 becomes -5.
                    this.activeArrow.setPosition(0.0f, 135.0f);
                    this.setStep(2);
                    break;
                }
                case 2: {
                    this.activeArrow.setPosition(0.0f, 65.0f);
                    this.setStep(3);
                    break;
                }
                case 3: {
                    this.activeArrow.setPosition(0.0f, -5.0f);
                    this.setStep(1);
                    break;
                }
            }
            this.timer = 0.0f;
        }
    }
    
    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (this.isRunning()) {
            this.advance();
        }
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(final boolean running) {
        this.running = running;
    }

    public void setStep(final int step) {
        this.step = step;
    }
}
