/*
 * Drags a SessionHistoryPanel. touchDown records the touch point in dragOffsetX and dragOffsetY,
 * and drag shifts the panel by the pointer's distance from it so the panel follows. dragStop
 * slides the panel back over one second if it was left past an edge threshold.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class SessionHistoryDragListener extends DragListener {
    final SessionHistoryPanel panel;

    SessionHistoryDragListener(SessionHistoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Beyond these bounds dragging is ignored. All of them exceed the dragStop thresholds, so
        // releasing there always triggers the pull back.
        if(panel.getX() < -1400 || panel.getX() > 1400 || panel.getY() > 800 || panel.getY() < -900) {
            // nothing to do
        } else {
            panel.moveBy(x - panel.dragOffsetX, y - panel.dragOffsetY);
        }
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = panel.getX();
        float targetY = panel.getY();
        // Nếu dừng kéo ở gần cạnh --> tự động kéo bảng vào lại
        if(panel.getX() < -1300 )
        {
            targetX = -1000;
        }
        if (panel.getX() > 1300)
        {
            targetX = 1000;
        }
        if (panel.getY() > 700)
        {
            targetY = 330;
        }
        if (panel.getY() < -700) {
            targetY = -400;
        }
        // For example, a release at y 750 moves the panel to y 330 and keeps x.
        if (targetX != panel.getX() || targetY != panel.getY()) {
            panel.addAction(Actions.moveTo(targetX, targetY, 1));
        }
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        panel.dragOffsetX = x;
        panel.dragOffsetY = y;
        // The button is raised after the panel so it stays on top.
        panel.toFront();
                BaseGameScreen.floatingButton.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
