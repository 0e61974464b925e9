/*
 * Click feedback for an ImageButton: on each click it calls the ClickListener behavior, plays the
 * sound for event 137, then shrinks the button's inner image to 0.8 and restores it.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

final class ButtonPulseListener extends ClickListener {
    final ImageButton button;

    ButtonPulseListener(ImageButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        MusicManager.playSoundForEvent(137);
        // Re-centering the origin on every click keeps the pulse centered even if the image has
        // been resized since the last click.
        this.button.getImage().setOrigin(1);
        // The pulse takes 0.04 s down and 0.04 s back, 0.08 s in all.
        this.button.getImage().addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.04f),
                        Actions.scaleTo(1.0f, 1.0f, 0.04f)));
    }
}
