/*
 * On tap, sends the game request for slot 4 through the home screen, but only when entry 4 of
 * GameConfig.dealtCards gives getName() equal to 1; any other value ignores the tap.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class Item4Click extends ClickListener {
     final HomeScreen homeScreen;

     Item4Click(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          if (GameConfig.dealtCards.get(4).getName() == 1) {
               this.homeScreen.sendGameRequest(4);
          }
     }
}
