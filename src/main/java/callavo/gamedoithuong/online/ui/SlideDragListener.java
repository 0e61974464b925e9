/*
 * Drag handler for BetPanel's slider. While canDrag is set, each drag passes the position to
 * onDrag and then calls onSliderMoved.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

class SlideDragListener extends DragListener {
    final BetPanel ownerBetPanel;

    SlideDragListener(BetPanel betPanel) {
        this.ownerBetPanel = betPanel;
    }

    public void drag(InputEvent event, float x, float y, int pointer) {
        if (this.ownerBetPanel.canDrag) {
            this.ownerBetPanel.onDrag(x, y);
            this.ownerBetPanel.onSliderMoved();
        } else if ((this.ownerBetPanel.slider.getX() == 0.0f && x > 30.0f) || (this.ownerBetPanel.slider.getX() == 515.0f && x < 37.0f)) {
            this.ownerBetPanel.canDrag = true;
        }
    }
}
