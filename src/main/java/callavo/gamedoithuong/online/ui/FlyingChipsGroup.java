/*
 * Animates five RotatingCard actors created with random arguments, calling step on them each time
 * the group is drawn. chip1 steps from the start; chips 2 to 5 step only once their flags are
 * true. The action sequence on chip1 runs four runnables, each given this group, at 0.5, 0.8, 1.1
 * and 1.4 seconds after chip1 starts acting.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

public class FlyingChipsGroup extends Group {
    private RotatingCard chip1;
    private RotatingCard chip2;
    private RotatingCard chip3;
    private RotatingCard chip4;
    private RotatingCard chip5;

    /**
     * Package-visible and false at first, so chips 2 to 5 are not stepped until code outside this
     * class sets them.
     */
    boolean chip2Active = false;
    boolean chip3Active = false;
    boolean chip4Active = false;
    boolean chip5Active = false;

    public FlyingChipsGroup() {
        this.createChips();

        chip1.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new DelayedFlagRunnable(this)),
                Actions.delay(0.3f),
                Actions.run(new ResetFlagRunnable(this)),
                Actions.delay(0.3f),
                Actions.run(new SetFlagRunnable(this)),
                Actions.delay(0.3f),
                Actions.run(new Chip5Activator(this))
        ));

    }

    /**
     * Called per draw rather than per act delta, so chip stepping follows the frame rate.
     */
    public void drawChips() {
        if (chip1 != null) {
            chip1.step();
        }

        if (chip2 != null && chip2Active) {
            chip2.step();
        }

        if (chip3 != null && chip3Active) {
            chip3.step();
        }

        if (chip4 != null && chip4Active) {
            chip4.step();
        }

        if (chip5 != null && chip5Active) {
            chip5.step();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // super.draw draws every chip before drawChips steps them.
        super.draw(batch, parentAlpha);

        drawChips();
    }

    public void createChips() {
        Random r = new Random();
        // The three random arguments fall in 100 to 399, 300 to 799 and 0 to 3; nextInt(300)
        // returning 0 gives 100.
        this.chip1 = new RotatingCard(r.nextInt(300) + 100, r.nextInt(500) + 300, r.nextInt(4));
        this.addActor(chip1);

        this.chip2 = new RotatingCard(r.nextInt(300) + 100, r.nextInt(500) + 300, r.nextInt(4));
        this.addActor(chip2);

        this.chip3 = new RotatingCard(r.nextInt(300) + 100, r.nextInt(500) + 300, r.nextInt(4));
        this.addActor(chip3);

        this.chip4 = new RotatingCard(r.nextInt(300) + 100, r.nextInt(500) + 300, r.nextInt(4));
        this.addActor(chip4);

        this.chip5 = new RotatingCard(r.nextInt(300) + 100, r.nextInt(500) + 300, r.nextInt(4));
        this.addActor(chip5);
    }
}
