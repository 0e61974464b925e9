/*
 * Moves the guide panel while it is dragged, then raises the panel and the screen's floating
 * button to the front.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class GuideDragListener extends DragListener {
    final DragonGuide guide;

    GuideDragListener(DragonGuide guide) {
        this.guide = guide;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        guide.setOrigin(Align.center);
        // x and y are local to the panel, so moving by their offset from the press point keeps
        // that point under the pointer; e.g. pressed at (100, 50) and now at (130, 40), the panel
        // moves by (30, -10).
        guide.moveBy(x - guide.dragOffsetX, y - guide.dragOffsetY);
        guide.toFront();
        BaseGameScreen.floatingButton.toFront();

    }
}
