/*
 * Moves the floating button along with the drag, then repositions its timer and its three icons
 * from the button's new X.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class DragMoveListener extends DragListener {
    final BaseGameScreen owner;

    DragMoveListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        owner.floatingButton.setOrigin(Align.center);
        // idleTime and fadeTime hold the touch point that DragTouchListener stored on touch down,
        // so subtracting them keeps the grab point under the finger.
        owner.floatingButton.moveBy(x - owner.idleTime, y - owner.fadeTime);
        if (!owner.floatingButton.taiXiuIcon.isSpinning()) {
            // At X 290 this gives 290 / 14.5 = 20, plus 120, so 140. While taiXiuIcon spins, -290
            // / 8.7 truncates to -33, plus 100, so 67.
            owner.floatingButton.positionTimer((int) (owner.floatingButton.getX() / 14.5f) + 120);
        } else {
            owner.floatingButton.positionTimer((int) (-owner.floatingButton.getX() / 8.7f) + 100);
        }
        // The angles drop one degree per 9.67 px of X. For example, X 967 turns taiXiuIcon from 90 to
        // −10. The int cast truncates toward zero.
        owner.floatingButton.moveIconToAngle(owner.floatingButton.taiXiuIcon, (int) (-owner.floatingButton.getX() / 9.67f) + 90);
        // pokerIcon and dragonIcon use the same slope, shifted 60 degrees either side of
        // taiXiuIcon.
        owner.floatingButton.moveIconToAngle(owner.floatingButton.pokerIcon, (int) (-owner.floatingButton.getX() / 9.67f) + 30);
        owner.floatingButton.moveIconToAngle(owner.floatingButton.dragonIcon, (int) (-owner.floatingButton.getX() / 9.67f) + 150);
    }
}
