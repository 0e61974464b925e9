/*
 * Click listener for the dialog's close button; each click hides the Facebook link window, which
 * removes and discards it.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FacebookLinkCloseListener extends ClickListener {

    final FacebookLinkDialog owner;

    FacebookLinkCloseListener(FacebookLinkDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Passing false goes to the removeWindow branch, so the animated flag has no effect here.
        owner.showWindow(false, true);
    }
}
