/*
 * Close-button handler that clears the static BetDialog.isShowing flag and hides the dialog with
 * animation, passing no room.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener2 extends ClickListener {
    final BetDialog owner;

    CloseListener2(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        BetDialog.isShowing = false;
        this.owner.show(false, true, null);
    }
}
