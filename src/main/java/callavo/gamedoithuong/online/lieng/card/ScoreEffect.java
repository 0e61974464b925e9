/*
 * Shows a floating score for a seat: a nonzero score is drawn as its magnitude, and its sign picks
 * the added or subtracted style. It appears at a fixed stage point chosen by the seat flag. After
 * fading in it holds for 3 s, then fades out over 1 s while rising, and is removed.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import callavo.gamedoithuong.online.ui.ScoreDisplay;

public class ScoreEffect {
    public ScoreEffect() {
    }

    public static void showScorePopup(Stage stage, long score, int flag) {
        // Position and rise distance depend on the seat index
        float m = 0;
        float n = 0;
        float p = 0;
        if (score != 0) {
            boolean isAdd = true;
            if (score < 0) {
                score = -score;
                isAdd = false;
            }
            // Flags 0 to 5 each set a point, and flag 3 rises 40 instead of 80. Any other flag
            // leaves all three values at 0, so the popup appears at the stage origin and does not
            // move.
            if (flag == 0) {
                m = 1000;
                n = 400;
                p = 80;
            }
            if (flag == 1) {
                m = 1745;
                n = 410;
                p = 80;
            }
            if (flag == 2) {
                m = 1545;
                n = 710;
                p = 80;
            }
            if (flag == 3) {
                p = 40;
                m = 1080;
                n = 770;
            }
            if (flag == 4) {
                m = 525;
                n = 710;
                p = 80;
            }
            if (flag == 5) {
                m = 325;
                n = 410;
                p = 80;
            }
            ScoreDisplay display = new ScoreDisplay(score, isAdd, m, n);
            display.setScale(0.8f);
            // Alignment value 1 is libGDX's Align.center, so the 0.8 scale shrinks around the
            // middle.
            display.setOrigin(1);
            // Actions.removeActor() with no argument removes the actor running the sequence, so
            // the display removes itself at the end.
            display.addAction(Actions.sequence(new Action[]{
                    Actions.alpha(1.0f, 0.8f),
                    Actions.delay(3.0f), Actions.parallel(new Action[]{
                    Actions.alpha(0.0f, 1.0f),
                    Actions.moveBy(0.0f, p, 1.0f, Interpolation.swingIn)})
                    , Actions.removeActor()}));
            stage.addActor(display);
        }
    }
}
