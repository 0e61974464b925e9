/*
 * Attached to the confirm dialog's backdrop, this hides the on-screen keyboard when the backdrop
 * is tapped and leaves the dialog itself open.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener extends ClickListener {
    final ConfirmDialog owner;

    HideKeyboardListener(final ConfirmDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
