/*
 * Click feedback for a FlipButton: it runs ClickListener.clicked, plays the sound for event 137,
 * then shrinks the back and front images to 0.8 and back together.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

class PulseDualLoggedClickListener extends ClickListener {
    final FlipButton board;

    PulseDualLoggedClickListener(FlipButton board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        MusicManager.playSoundForEvent(137);
        // Both sequences are added in the same call, so they run side by side and end after 0.1 s.
        this.board.backImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        // The front image, like the back one, returns to exactly 1.0 whatever scale it had before.
        this.board.frontImage.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.05f),
                        Actions.scaleTo(1.0f, 1.0f, 0.05f)));
    }
}
