/*
 * Closes a LuckyBoxView on click: base ClickListener handling runs first, then close() hides the
 * view, resumes rotation and schedules removal.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ExitClickListener extends ClickListener {
   final LuckyBoxView owner;

   ExitClickListener(LuckyBoxView owner) {
      this.owner = owner;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.close();
   }
}
