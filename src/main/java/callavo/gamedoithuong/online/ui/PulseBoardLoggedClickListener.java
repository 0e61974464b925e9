/*
 * Gives the same three-part pulse as PulseBoardClickListener: the board's back and front images
 * dip 0.2 below their resting scales, and a center image dips to 0.8. In addition, after
 * ClickListener.clicked runs, it plays the sound for event 137. The three pulses run in parallel
 * and end after 0.1 s.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

class PulseBoardLoggedClickListener extends ClickListener {
    final FlipButton board;
    /**
     * Resting scale the back image returns to after its dip to primaryScale - 0.2.
     */
    final float primaryScale;
    /**
     * Resting scale the front image returns to after its dip to secondaryScale - 0.2.
     */
    final float secondaryScale;
    /**
     * Pulses independently of the board scales, from 1.0 down to 0.8 and back.
     */
    final Image centerImage;

    PulseBoardLoggedClickListener(FlipButton board, float primaryScale, float secondaryScale, Image centerImage) {
        this.board = board;
        this.primaryScale = primaryScale;
        this.secondaryScale = secondaryScale;
        this.centerImage = centerImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        MusicManager.playSoundForEvent(137);
        // The images keep their current origins because this listener does not set them, so the
        // pivot depends on how the board built them.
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
