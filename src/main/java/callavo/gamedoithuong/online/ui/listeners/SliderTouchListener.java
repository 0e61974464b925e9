/*
 * Touch-down handler for the bet slider that records the grab point for dragSlider and re-enables
 * dragging; returning true lets this listener take the rest of the touch.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class SliderTouchListener extends InputListener {
    final BetDialog owner;

    SliderTouchListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.owner.lastDrag = x;
        this.owner.sliderDraggable = true;
        return true;
    }
}
