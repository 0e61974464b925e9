/*
 * OK-button handler that sends the chosen amount, narrowed to int, together with the autoBet flag,
 * then hides the dialog with animation; the request goes out before the hide starts.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmListener extends ClickListener {
    final BetDialog owner;

    ConfirmListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        this.owner.sendBet((int) this.owner.getAmount(), this.owner.autoBet);
        this.owner.show(false, true, null);
    }
}
