/*
 * Lets the player drag the mini poker window and pulls it back when it is dropped too far out.
 * touchDown stores the grab point in the window's offsetX and offsetY. drag moves the window by
 * how far the pointer has moved from that grab point. On release, dragStop animates the window
 * back inside fixed bounds over one second.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class WindowDragListener extends DragListener {

    final MiniPokerScreen window;

    WindowDragListener(MiniPokerScreen window) {
        this.window = window;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Beyond these limits, drag stops moving the window. dragStop is what brings it back.
        if(window.getX() < -1400 || window.getX() > 1400 || window.getY() > 800 || window.getY() < -900) {
            return;
        }
        window.moveBy(x - window.offsetX, y - window.offsetY);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        // check for exceed border
        float targetX = window.getX();
        float targetY = window.getY();
        // For example, a window dropped at x -1350 glides to x -1000. Along y, it is moved only
        // when it lies beyond 700 or below -700.
        if(window.getX() < -1300) {
            targetX = -1000;
        }
        if(window.getX() > 1300) {
            targetX = 1000;
        }
        if(window.getY() > 700) {
            targetY = 330;
        }
        if(window.getY() < -700) {
            targetY = -400;
        }
        // No move action is added when the window is already inside the bounds.
        if(targetX != window.getX() || targetY != window.getY()) {
            window.addAction(Actions.moveTo(targetX, targetY, 1.0f));
        }
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        window.offsetX = x;
        window.offsetY = y;
        // The window and the floating button are brought to the front, so the button stays above
        // the window.
        window.toFront();
        BaseGameScreen.floatingButton.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
