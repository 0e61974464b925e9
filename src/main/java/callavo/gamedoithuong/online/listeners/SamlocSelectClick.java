/*
 * Handles a tap on the Samloc tile of the game select screen. It plays a short press animation,
 * records 12 in GameConfig.roundNumber and in the screen's mode, then refreshes the screen's
 * dialog.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class SamlocSelectClick extends ClickListener {
     final GameSelectScreen sc;
     final Image image;
     SamlocSelectClick(GameSelectScreen gameSelectScreen, Image image) {
          sc = gameSelectScreen;
          this.image = image;

     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          super.clicked(inputEvent, f, f2);
          this.image.addAction(Actions.sequence(Actions.scaleTo(0.7f, 0.7f, 0.05f), Actions.scaleTo(0.8f, 0.8f, 0.05f)));
          GameConfig.roundNumber = 12;
          // mode must be set before refreshMode, because refreshMode picks the room id by it.
          sc.mode = 12;
          sc.refreshMode();
     }
}
