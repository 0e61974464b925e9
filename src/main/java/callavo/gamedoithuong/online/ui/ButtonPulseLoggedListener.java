/*
 * Gives an ImageButton the same 0.8 scale pulse as ButtonPulseListener. The one difference is
 * order: the sound for event 137 plays before ClickListener.clicked runs rather than after it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

final class ButtonPulseLoggedListener extends ClickListener {
    final ImageButton button;

    ButtonPulseLoggedListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        MusicManager.playSoundForEvent(137);
        super.clicked(event, x, y);
        // Alignment 1 is Align.center, so the image shrinks toward its middle and not toward its
        // lower-left corner.
        this.button.getImage().setOrigin(1);
        this.button.getImage().addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.04f),
                        Actions.scaleTo(1.0f, 1.0f, 0.04f)));
    }
}
