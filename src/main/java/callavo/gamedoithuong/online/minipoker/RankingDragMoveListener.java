/*
 * Drags the ranking panel by the distance between the current touch and the grab point stored by
 * RankingDragStartListener, with the origin centered, then raises the floating button and the
 * panel.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class RankingDragMoveListener extends DragListener {
    final RankingPanel panel;
    
    RankingDragMoveListener(final RankingPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void drag(final InputEvent event, final float x, final float y, final int pointer) {
        // Origin value 1 is Align.center.
        this.panel.setOrigin(1);
        this.panel.moveBy(x - this.panel.touchX, y - this.panel.touchY);
        BaseGameScreen.floatingButton.toFront();
        this.panel.toFront();
    }
}
