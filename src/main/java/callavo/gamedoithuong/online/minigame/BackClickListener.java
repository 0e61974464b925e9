/*
 * Click handler that, wherever the click lands, calls notifyScroll on the shared MiniGameView
 * instance; the WinTracker it gets is only stored.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
   final WinTracker owner;

   BackClickListener(WinTracker owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      MiniGameView.getInstance().notifyScroll();
   }
}
