/*
 * Click handler for the leaderboard close button; it calls the static LeaderboardPopup.close, so
 * the stored owner is never read.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
  final LeaderboardPopup owner;

  CloseListener(LeaderboardPopup owner) {
    this.owner = owner;
  }

  public void clicked(InputEvent event, float x, float y) {
    LeaderboardPopup.close();
  }
}
