/*
 * Stores the touch-down x on the panel as the drag start and re-enables dragging, so
 * SliderDragListener measures moves from that point.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PanelTouchListener extends InputListener {
    final BetPanel2 panel;
    PanelTouchListener(BetPanel2 panel) {
        this.panel = panel;

    }
    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        panel.dragStartX = x;
        panel.dragEnabled = true;
        return true;
    }
}
