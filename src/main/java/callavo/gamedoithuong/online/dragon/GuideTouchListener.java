/*
 * Records where the guide panel was pressed, in its local coordinates, so GuideDragListener can
 * measure drags from that point; it also raises the panel and keeps the floating button above it.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class GuideTouchListener extends InputListener {
    final DragonGuide guide;

    GuideTouchListener(DragonGuide guide) {
        this.guide = guide;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        guide.dragOffsetX = x;
        guide.dragOffsetY = y;
        guide.toFront();
        BaseGameScreen.floatingButton.toFront();
        // Returning the base InputListener result leaves this listener out of the rest of the
        // touch; GuideDragListener handles its own touch-down.
        return super.touchDown(event, x, y, pointer, button);
    }
}
