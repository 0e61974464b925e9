/*
 * Minus-button handler that lowers the bet by one step and moves the slider left.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DecreaseListener extends ClickListener {
    final BetDialog owner;

    DecreaseListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // Needs amount of at least twice step, so the result never drops below step: with step
        // 500, 1000 becomes 500 but 900 stays.
        if (this.owner.amount >= this.owner.step + this.owner.step) {
            this.owner.setAmount(this.owner.amount - this.owner.step);
            this.owner.moveSliderStep(2);
        }

    }
}
