/*
 * Pops up a score label over one of seven table seats and animates it away. showScorePopup splits
 * the score into a magnitude and a sign for ScoreDisplay, picks a start point and a rise distance
 * from the seat index, then runs a fade-in, hold and fade-and-rise sequence that ends by removing
 * the actor from the stage.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.ui.ScoreDisplay;

public class EffectHelper {
    public static void showScorePopup(Stage stage, final long score, int seatPos) {
        // A zero score returns before any actor is created.
        if (score == 0) return;

        ScoreDisplay scoreDisplay;
        float startX = 0;
        float startY = 0;

        boolean isPositive = true;
        long absScore = score;

        // Example: a score of -500 gives absScore 500 and isPositive false.
        if (score < 0) {
            isPositive = false;
            absScore = -score;
        }


        float distanceY = 0;
        // Seat indices 0 to 6 pick stage coordinates; any other index keeps the start at (0,0) and
        // a rise of 0. Seat 3 rises only 40 units, half of what the others rise.
        if (seatPos == 0) {
            startX = 1000;
            startY = 400;
            distanceY = 80;
        }

        if (seatPos == 1) {
            startX = 380;
            startY = 400;
            distanceY = 80;
        }

        if (seatPos == 2) {
            startX = 340;
            startY = 650;
            distanceY = 80;
        }

        if (seatPos == 3) {
            startX = 625;
            startY = 910;
            distanceY = 40;
        }

        if (seatPos == 4) {
            startX = 1390;
            startY = 910;
            distanceY = 80;
        }

        if (seatPos == 5) {
            startX = 1670;
            startY = 650;
            distanceY = 80;
        }

        if (seatPos == 6) {
            startX = 1630;
            startY = 400;
            distanceY = 80;
        }
        scoreDisplay = new ScoreDisplay(absScore, isPositive, startX, startY);
        scoreDisplay.setScale(0.8f);
        scoreDisplay.setOrigin(Align.center);

        // Timeline: a 0.8s fade to full alpha, a 3s hold, then 1s of fading out while moving up,
        // so the popup is removed 4.8s after it is added.
        SequenceAction seq = Actions.sequence(
                Actions.alpha(1, 0.8f),
                Actions.delay(3f),
                Actions.parallel(
                        Actions.alpha(0, 1f),
                        Actions.moveBy(0, distanceY, 1f, Interpolation.swingIn)),
                Actions.removeActor()
        );
        scoreDisplay.addAction(seq);
        stage.addActor(scoreDisplay);
    }

}
