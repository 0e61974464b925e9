/*
 * Records the local touch-down point in the popup's dragOffsetX/Y for DragMoveListener to
 * subtract, then raises the popup and the floating button. The inherited InputListener touchDown
 * returns false, so this listener gets no further events for that touch.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.listeners.BaseGameScreen;

class DragStartListener extends InputListener {
  final LeaderboardPopup owner;

  DragStartListener(LeaderboardPopup owner) {
    this.owner = owner;
  }

  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    owner.dragOffsetX = x;
    owner.dragOffsetY = y;

    owner.toFront();

    BaseGameScreen.floatingButton.toFront();

    return super.touchDown(event, x, y, pointer, button);
  }
}
