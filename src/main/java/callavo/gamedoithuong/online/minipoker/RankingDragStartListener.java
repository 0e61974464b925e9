/*
 * Stores where the ranking panel was touched, as the grab point RankingDragMoveListener uses, and
 * brings the panel and the floating button to the front.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class RankingDragStartListener extends InputListener {
    final RankingPanel panel;
    
    RankingDragStartListener(final RankingPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        this.panel.touchX = x;
        this.panel.touchY = y;
        this.panel.toFront();
        BaseGameScreen.floatingButton.toFront();
        // InputListener's default touchDown returns false, so the touch is left to the drag
        // listener registered after this one.
        return super.touchDown(event, x, y, pointer, button);
    }
}
