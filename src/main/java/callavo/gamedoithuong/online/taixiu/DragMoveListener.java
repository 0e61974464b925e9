/*
 * Drags the leaderboard popup by the offset recorded at touch-down, so the grabbed point stays
 * under the pointer. It then raises the popup and, above it, the floating button.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class DragMoveListener extends DragListener {
  final LeaderboardPopup owner;

  DragMoveListener(LeaderboardPopup owner) {
    this.owner = owner;
  }

  public void drag(InputEvent event, float x, float y, int pointer) {
    owner.setOrigin(1);
    owner.moveBy(x - owner.dragOffsetX, y - owner.dragOffsetY);
    owner.toFront();

    BaseGameScreen.floatingButton.toFront();
  }
}
