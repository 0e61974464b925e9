/*
 * Click feedback for an Image: it scales the image to a caller-given factor and back over a
 * caller-given duration, then blocks touch on the image for ImageFactory.pressDelay. It also plays
 * the sound for event 137.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

final class DelayedPulseListener extends ClickListener {
    final Image image;
    /**
     * Scale reached at the low point of the pulse.
     */
    final float scale;
    /**
     * Length of each half of the pulse, in seconds.
     */
    final float duration;

    DelayedPulseListener(Image image, float scale, float duration) {
        this.image = image;
        this.scale = scale;
        this.duration = duration;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.image.setOrigin(1);
        MusicManager.playSoundForEvent(137);
        // While touch is disabled the image does not respond to touch input, so repeated taps
        // cannot pile up pulses. pressDelay is read at the moment of the click.
        SequenceAction delayAction = Actions.sequence(
                Actions.touchable(Touchable.disabled),
                Actions.delay(ImageFactory.pressDelay),
                Actions.touchable(Touchable.enabled));
        // For example, with scale 0.9, duration 0.05 and a pressDelay of 0.2, the image is back at
        // full size after 0.1 s and accepts touches again after 0.3 s.
        this.image.addAction(
                Actions.sequence(
                        Actions.scaleTo(this.scale, this.scale, this.duration),
                        Actions.scaleTo(1.0f, 1.0f, this.duration),
                        delayAction));
    }
}
