/*
 * Handles touches on the floating button. Touch down records the grab point and the button's start
 * position, then stops its running actions. Touch up treats an unmoved button as a tap that
 * toggles the three icons. It then clamps the resting Y into a range that depends on the pending
 * state and stores it in GameConfig.boardWidth. Last, it starts a looping slide and shake
 * animation at the nearer screen edge.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import callavo.gamedoithuong.online.model2.GameConfig;

class DragTouchListener extends InputListener {
    final BaseGameScreen owner;

    DragTouchListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        try {
            // DragMoveListener reads the grab offset stored here, and touchUp compares against the
            // start position to detect a tap.
            owner.idleTime = x;
            owner.fadeTime = y;
            owner.elapsedTime = owner.floatingButton.getX();
            owner.delayTime = owner.floatingButton.getY();

            // Stops the edge animation left by an earlier touchUp so it cannot fight the drag.
            owner.floatingButton.clearActions();
            owner.floatingButton.toFront();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ignore touches that come within 300 ms of the last tap
        return System.currentTimeMillis() - owner.floatingButton.getDuration() > 300;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        try {
            // Exact equality with the start position means no drag moved the button, so this
            // counts as a tap. Its time is stored for the 300 ms check in touchDown.
            if (owner.floatingButton.getX() == owner.elapsedTime && owner.delayTime == owner.floatingButton.getY()) {
                owner.floatingButton.setDuration(System.currentTimeMillis());
                // Right of 970 px the icons toggle at 330, 270 and 210 degrees; otherwise at 150,
                // 90 and 30.
                if (owner.floatingButton.getX() > 970f) {
                    owner.floatingButton.toggleIcon(owner.floatingButton.dragonIcon, 330);
                    owner.floatingButton.toggleIcon(owner.floatingButton.taiXiuIcon, 270);
                    owner.floatingButton.toggleIcon(owner.floatingButton.pokerIcon, 210);
                } else {
                    owner.floatingButton.toggleIcon(owner.floatingButton.dragonIcon, 150);
                    owner.floatingButton.toggleIcon(owner.floatingButton.taiXiuIcon, 90);
                    owner.floatingButton.toggleIcon(owner.floatingButton.pokerIcon, 30);
                }
            }
            GameConfig.boardWidth = owner.floatingButton.getY();
            // When not pending, Y is clamped to the range -30 to 850; when pending, to 150 to 650.
            // For example, Y 900 with nothing pending becomes 850, and the button glides there in
            // 0.5 s.
            if (owner.floatingButton.getY() > 850f && !owner.floatingButton.isPending()) {
                GameConfig.boardWidth = 850f;
                owner.floatingButton.addAction(Actions.moveTo(owner.floatingButton.getX(), GameConfig.boardWidth, 0.5f));

            } else if (owner.floatingButton.getY() < -30f && !owner.floatingButton.isPending()) {
                GameConfig.boardWidth = -30f;
                owner.floatingButton.addAction(Actions.moveTo(owner.floatingButton.getX(), GameConfig.boardWidth, 0.5f));

            } else if (owner.floatingButton.getY() < 150 && owner.floatingButton.isPending()) {
                GameConfig.boardWidth = 150;
                owner.floatingButton.addAction(Actions.moveTo(owner.floatingButton.getX(), GameConfig.boardWidth, 0.5f));

            } else if (owner.floatingButton.getY() > 650 && owner.floatingButton.isPending()) {
                GameConfig.boardWidth = 650;
                owner.floatingButton.addAction(Actions.moveTo(owner.floatingButton.getX(), GameConfig.boardWidth, 0.5f));
            }
            // Past X 900 the loop slides to X 1700, waits 1 s, shakes 3 px up and down, waits 3 s,
            // moves to 1780, waits 10 s and repeats. The left branch mirrors this at -40 and -120.
            if (owner.floatingButton.getX() > 900f) {
                owner.floatingButton.addAction(Actions.forever(Actions.sequence((Actions.moveTo(1700, GameConfig.boardWidth, 1)), (Actions.delay(1)), (Actions.sequence((Actions.moveTo(1700, GameConfig.boardWidth + 3, .1f)), (Actions.moveTo(1700, GameConfig.boardWidth - 3, .2f)), (Actions.moveTo(1700, GameConfig.boardWidth + 3, .2f)), (Actions.moveTo(1700, GameConfig.boardWidth - 3, .2f)))), (Actions.delay(3)), (Actions.moveTo(1780, GameConfig.boardWidth, 1)), (Actions.delay(10)))));

            } else {
                owner.floatingButton.addAction(Actions.forever(Actions.sequence((Actions.moveTo(-40, GameConfig.boardWidth, 1)), (Actions.delay(1)), (Actions.sequence((Actions.moveTo(-40, GameConfig.boardWidth + 3, .1f)), (Actions.moveTo(-40, GameConfig.boardWidth - 3, .2f)), (Actions.moveTo(-40, GameConfig.boardWidth + 3, .2f)), (Actions.moveTo(-40, GameConfig.boardWidth - 3, .2f)))), (Actions.delay(3)), (Actions.moveTo(-120, GameConfig.boardWidth, 1)), (Actions.delay(10)))));
            }

            owner.floatingButton.setAnimating(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
