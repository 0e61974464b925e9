/*
 * Click feedback for a plain Image: it plays the sound for event 137, pulses the image to 0.8
 * around its center, then blocks touch on the image for ImageFactory.pressDelay.
 * ImageFactory.createImage attaches it to every image it builds.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.MusicManager;

final class PulseImageListener extends ClickListener {
    final Image image;

    PulseImageListener(Image image) {
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        MusicManager.playSoundForEvent(137);
        this.image.setOrigin(1);
        // With a pressDelay of 0.2, the pulse ends at 0.06 s and the image ignores touches until
        // 0.26 s after the click, which stops rapid taps from stacking pulses.
        this.image.addAction(
                Actions.sequence(
                        Actions.scaleTo(0.8f, 0.8f, 0.03f),
                        Actions.scaleTo(1.0f, 1.0f, 0.03f),
                        Actions.touchable(Touchable.disabled),
                        Actions.delay(ImageFactory.pressDelay),
                        Actions.touchable(Touchable.enabled)));
    }
}
