/*
 * Shows the win image at 1.3 scale and, through an action sequence on that image, adds four
 * SparkleEffects at 0, 0.3, 0.6 and 0.9 seconds. The sequence advances only while the group is on
 * a stage that acts, and each of first to fourth stays null until its runnable runs.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

public class WinAnimation extends Group {
    SparkleEffect first;
    SparkleEffect second;
    SparkleEffect third;
    SparkleEffect fourth;

    public WinAnimation() {
        // hanh dong khi thang
        Image win = new Image(Assets.instance.skin, "db-build-win");
        win.setScale(1.3f);
        addActor(win);
        win.addAction(Actions.sequence(
                Actions.run(new ShowFirstChip(this)), Actions.delay(0.3f),
                Actions.run(new ShowSecondChip(this)),Actions.delay(0.3f) ,
                Actions.run(new ShowThirdChip(this)), Actions.delay(0.3f),
                Actions.run(new ShowFourthChip(this))));
    }

}
