/*
 * Drags the ranking window: moving by the pointer's offset from the stored grab point keeps that
 * spot under the pointer, so a grab at 100,50 followed by a pointer at 130,45 moves the window by
 * 30,-5.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class WindowDragListener2 extends DragListener {
    final RankingWindow owner;

    WindowDragListener2(RankingWindow owner) {
        this.owner = owner;
    }

    public void drag(InputEvent event, float x, float y, int pointer) {
        this.owner.setOrigin(1);
        this.owner.moveBy(x - this.owner.dragOffsetX, y - this.owner.dragOffsetY);

        BaseGameScreen.floatingButton.toFront();
        this.owner.toFront();
    }
}
