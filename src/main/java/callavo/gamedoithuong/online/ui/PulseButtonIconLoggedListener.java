/*
 * Click feedback for a FlipButton's inner button: it plays the sound for event 137 before
 * ClickListener.clicked runs, then shrinks the button's image to 0.8 and back.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

class PulseButtonIconLoggedListener extends ClickListener {
    final FlipButton board;

    PulseButtonIconLoggedListener(FlipButton board) {
        this.board = board;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicManager.playSoundForEvent(137);
        super.clicked(event, x, y);
        // Alignment 1 is Align.center, and it is set again on every click so the pulse stays
        // centered.
        this.board.button.getImage().setOrigin(1);
        // Each half of the pulse takes 0.04 s.
        this.board.button.getImage().addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.04f),
                        Actions.scaleTo(1.0f, 1.0f, 0.04f)));
    }
}
