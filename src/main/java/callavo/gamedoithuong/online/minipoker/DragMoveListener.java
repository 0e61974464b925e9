/*
 * Moves the history panel while it is dragged, using the grab point that DragStartListener stored,
 * and keeps the panel and the floating button in front.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class DragMoveListener extends DragListener {
    final HistoryPanel panel;

    DragMoveListener(HistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        this.panel.setOrigin(Align.center);
        // Both points are in panel-local coordinates, so moving by their difference keeps the
        // grabbed point under the finger.
        this.panel.moveBy(x - this.panel.dragOffsetX, y - this.panel.dragOffsetY);
        this.panel.toFront();
        BaseGameScreen.floatingButton.toFront();
    }
}
