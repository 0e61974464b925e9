/*
 * Plus-button handler that raises the bet by one step and moves the slider right.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IncreaseListener extends ClickListener {
    final BetDialog owner;

    IncreaseListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // Needs amount of at most maxAmount minus step, so the result never passes maxAmount: with
        // step 500 and max 20000, 19500 becomes 20000 but 19600 stays.
        if (this.owner.amount <= this.owner.maxAmount - this.owner.step) {
            this.owner.setAmount(this.owner.amount + this.owner.step);
            this.owner.moveSliderStep(1);
        }

    }
}
