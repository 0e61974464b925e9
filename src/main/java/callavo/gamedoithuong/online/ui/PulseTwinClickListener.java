/*
 * Click feedback for a FlipButton: it shrinks the board's back and front images to 0.8 and back in
 * parallel, 0.05 s each way, with no sound.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PulseTwinClickListener extends ClickListener {
    final FlipButton board;

    PulseTwinClickListener(FlipButton board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Each image returns to scale 1.0 and not to any scale it had before the click. Origins
        // are left as the board set them.
        this.board.backImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        this.board.frontImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
    }
}
