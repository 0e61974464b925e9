/*
 * Click handler that flips the owning bet dialog's autoBet flag on every click; ConfirmListener
 * later sends that flag with the bet request.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoLoginToggleListener extends ClickListener {
    final BetDialog owner;

    AutoLoginToggleListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.owner.autoBet = !this.owner.autoBet;
    }
}
