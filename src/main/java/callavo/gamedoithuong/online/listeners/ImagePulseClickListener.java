/*
 * Gives an Image a quick press effect: on click it scales to 80% and back, 0.05 seconds each way,
 * pivoting on the click point, then plays a sound through ImagePulseRunnable.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ImagePulseClickListener extends ClickListener {
    final LobbyScreen owner;
    final Image image;
    ImagePulseClickListener(LobbyScreen owner, Image image) {
        this.owner = owner;
        this.image = image;
    }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        image.setOrigin(x, y);
        // The sound runs only after both scale steps finish, about 0.1 seconds after the click.
        image.addAction(Actions.sequence(
                Actions.scaleTo(0.8f, 0.8f, 0.05f),
                Actions.scaleTo(1f, 1f, 0.05f),
                Actions.run(new ImagePulseRunnable(this))));
    }
}
