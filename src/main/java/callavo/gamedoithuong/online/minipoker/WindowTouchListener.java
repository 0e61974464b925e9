/*
 * On touch-down, records where the ranking window was grabbed so the drag listener can use it,
 * then brings the window and the floating button to the front.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class WindowTouchListener extends InputListener {
    final RankingWindow owner;

    WindowTouchListener(RankingWindow owner) {
        this.owner = owner;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.dragOffsetX = x;
        this.owner.dragOffsetY = y;
        this.owner.toFront();

        BaseGameScreen.floatingButton.toFront();
        // InputListener's base touchDown returns false, so this listener requests no follow-up
        // events and leaves drag tracking to the drag listener.
        return super.touchDown(event, x, y, pointer, button);
    }
}
