/*
 * Drag handler for the bet slider that moves it and updates the amount while dragging is allowed,
 * and allows it again once the pointer comes back inward.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class SliderDragListener extends DragListener {
    final BetDialog owner;

    SliderDragListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void drag(final InputEvent event, final float x, final float y, final int pointer) {
        if (this.owner.sliderDraggable) {
            this.owner.dragSlider(x, y);
            this.owner.syncAmountFromSlider();
        } else if (this.owner.slider.getX() == 0.0F && x > 30.0F || this.owner.slider.getX() == 650.0F && x < 37.0F) {
            this.owner.sliderDraggable = true;
        }

    }
}
