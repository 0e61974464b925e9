/*
 * Click listener for the dialog's Facebook button that plays a short press animation on that
 * button and starts sign-in only once the animation ends.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookLinkClickListener extends ClickListener {

    final FacebookLinkDialog owner;

    FacebookLinkClickListener(FacebookLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Scaling happens about the touch point, so the button shrinks toward where it was
        // pressed.
        owner.fbButton.setOrigin(x, y);
        // The button shrinks to 0.8 and returns to 1 over 0.05 s each, so sign-in starts about 0.1
        // s after the click.
        owner.fbButton.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f),
        		Actions.run(new FacebookLinkRunnable(this))));
    }
}
