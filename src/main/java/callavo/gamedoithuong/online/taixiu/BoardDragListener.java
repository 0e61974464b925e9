/*
 * Lets the user drag the dialog board around. touchDown records the grab point in the dialog's
 * posX and posY and raises the board, drag moves it by the pointer's offset from that point, and
 * dragStop animates it back when dropped too far out. touchDown must run before drag for the
 * offset to be right.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class BoardDragListener extends DragListener {
    final TaiXiuDialog owner;

    BoardDragListener(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Stop following the pointer once the board is outside the allowed area
        if ((owner.getX() < -1400.0f) || (owner.getX() > 1400.0f) || (owner.getY() > 800.0f) || (owner.getY() < -900.0f)) {
            return;
        }
        // Example: grabbed at (100,50), pointer now at (130,40), so the board moves by (30,-10)
        // and the grab point stays under the pointer.
        owner.moveBy(x - owner.posX, y - owner.posY);
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer) {
        float targetX = owner.getX();
        float targetY = owner.getY();
        // Move the board back towards the screen when dropped too far out
        if (owner.getX() < -1300.0f) {
            // Every snap-back limit lies inside its drag limit, so a board stuck at a drag limit
            // is always pulled back; e.g. X -1420 moves to -1000 over one second.
            targetX = -1000.0f;
        }
        if (owner.getX() > 1300.0f) {
            targetX = 1000.0f;
        }
        if (owner.getY() > 700.0f) {
            targetY = 330.0f;
        }
        if (owner.getY() < -700.0f) {
            targetY = -400.0f;
        }
        // A move is queued only when a limit was crossed.
        if (targetX != owner.getX() || targetY != owner.getY()) {
            owner.addAction(Actions.moveTo(targetX, targetY, 1.0f));
        }
        super.dragStop(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.posX = x;
        owner.posY = y;
        owner.toFront();
        // Raised after the board so the floating button stays drawn above it.
        BaseGameScreen.floatingButton.toFront();
        return super.touchDown(event, x, y, pointer, button);
    }
}
