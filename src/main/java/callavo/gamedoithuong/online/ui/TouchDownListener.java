/*
 * Touch-down handler for BetPanel: it records the touch x as lastDragX and enables dragging.
 * Returning true makes this listener receive the later drag and touch-up events for that touch.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchDownListener extends InputListener {
    final BetPanel ownerBetPanel;

    TouchDownListener(BetPanel betPanel) {
        this.ownerBetPanel = betPanel;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.ownerBetPanel.lastDragX = x;
        this.ownerBetPanel.canDrag = true;
        return true;
    }
}
