/*
 * Reads backImage and frontImage straight from the FlipButton's fields and drives them together
 * with a separate center image. All three pulses are added in the same call, so they run in
 * parallel and each finishes after 0.1 s. It plays no sound.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click feedback for a FlipButton. It briefly shrinks the board's back and front images and the
 * given center image, then returns each one to its own resting scale.
 */
class PulseBoardClickListener extends ClickListener {
    final FlipButton board;
    /**
     * Resting scale of the board's back image. A click dips it by 0.2, so 1.0 goes to 0.8 and back
     * to 1.0.
     */
    final float primaryScale;
    /**
     * Resting scale of the board's front image, dipped by the same 0.2. For example, 0.6 goes to
     * 0.4 and back. A value below 0.2 makes the low point negative, which mirrors the image for
     * that moment.
     */
    final float secondaryScale;
    /**
     * Uses a fixed 0.8 to 1.0 pulse no matter what the two board scales are.
     */
    final Image centerImage;

    PulseBoardClickListener(FlipButton board, float primaryScale, float secondaryScale, Image centerImage) {
        this.board = board;
        this.primaryScale = primaryScale;
        this.secondaryScale = secondaryScale;
        this.centerImage = centerImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // No origin is set here, so each image scales around whatever origin it already has.
        this.board.backImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(this.primaryScale - 0.2f, this.primaryScale - 0.2f, 0.05f),
                        Actions.scaleTo(this.primaryScale, this.primaryScale, 0.05f)));
        this.board.frontImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(this.secondaryScale - 0.2f, this.secondaryScale - 0.2f, 0.05f),
                        Actions.scaleTo(this.secondaryScale, this.secondaryScale, 0.05f)));
        this.centerImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
    }
}
