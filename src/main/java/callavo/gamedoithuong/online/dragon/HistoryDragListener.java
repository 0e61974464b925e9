/*
 * Drag handling for the history panel in three steps. touchDown records the grab point and raises
 * the panel. drag moves the panel unless it is already far off screen. dragStop glides it back
 * toward view over one second if it went too far.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class HistoryDragListener extends DragListener {
    final DragonHistoryPanel panel;

    HistoryDragListener(DragonHistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Drags stop moving the panel once x is outside -1400..1400, y is above 800 or y is below
        // -900; dragStop's thresholds lie inside these limits, so it then pulls the panel back.
        if (panel.getX() < -1400 || panel.getX() > 1400) {

        } else if (panel.getY() > 800) {

        } else {
            if (panel.getY() < -900) {

            } else {
                panel.moveBy(x - panel.dragX, y - panel.dragY);
            }
        }

    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = panel.getX();
        float targetY = panel.getY();
        // Only an axis past -1300 or 1300 (x), or past 700 or -700 (y), gets a new target; e.g. a
        // stop at (-1350, 200) glides to (-1000, 200).
        if (panel.getX()<-1300) {
            targetX = -1000;
        }
        if (panel.getX()>1300) {
            targetX = 1000;
        }

        if (panel.getY()>700) {
            targetY = 330;
        }
        if (panel.getY()<-700) {
            targetY = -400;
        }
        // The move is queued only when a target changed, so a drop inside the limits stays where
        // it is.
        if (targetX != panel.getX() || targetY != panel.getY()) {
            panel.addAction(Actions.moveTo(targetX, targetY, 1));
        }
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.dragX = x;
        panel.dragY = y;
        panel.toFront();
        BaseGameScreen.floatingButton.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
