/*
 * While dragging is enabled, each drag event moves the slider and recomputes the amount. Once the
 * slider is clamped at an end, dragging resumes only when the finger is past x 30 at the left end
 * or below x 37 at the right end.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class SliderDragListener extends DragListener {
    final BetPanel2 panel;
    SliderDragListener(BetPanel2 panel) {
        this.panel = panel;
    }
    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        if (panel.dragEnabled) {
            panel.dragSlider(x, y);
            panel.syncSlider();
        }
        else if ((panel.slider.getX()==0 && x>30) || (panel.slider.getX()==515 && x<37)){
            panel.dragEnabled = true;
        }
    }
}
