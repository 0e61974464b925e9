/*
 * On tap, calls the home screen's enterDaoHaiTacRoom, but only when entry 32 of
 * GameConfig.dealtCards gives getName() equal to 1; any other value leaves the tap without effect.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class Item32Click extends ClickListener {
     final HomeScreen homeScreen;

     Item32Click(HomeScreen homeScreen) {
          super();
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          if (GameConfig.dealtCards.get(32).getName() == 1) {
               this.homeScreen.enterDaoHaiTacRoom();
          }
     }
}
