/*
 * Records where inside the history panel a touch lands, as the grab point DragMoveListener uses,
 * and raises the panel and the floating button.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class DragStartListener extends InputListener {
    final HistoryPanel panel;

    DragStartListener(HistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.panel.dragOffsetX = x;
        this.panel.dragOffsetY = y;
        this.panel.toFront();
        BaseGameScreen.floatingButton.toFront();
        // InputListener's default touchDown returns false, so this listener does not claim the
        // touch and the drag listener still receives it.
        return super.touchDown(event, x, y, pointer, button);
    }
}
