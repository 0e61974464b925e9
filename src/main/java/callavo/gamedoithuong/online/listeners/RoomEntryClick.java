/*
 * On tap, opens the home screen's list panel and sends a status request with 0, but only when
 * allowInboxBtn is "1" and allowInboxBtnMessage is empty. With the flag on and a message set, the
 * message shows as a toast instead.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class RoomEntryClick extends ClickListener {
     final HomeScreen homeScreen;

     RoomEntryClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          if (GameConfig.allowInboxBtn.equals("1") && GameConfig.allowInboxBtnMessage.equals("")) {
               this.homeScreen.listPanel.show(true, true);
               ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetStatus(0));
          }else if(GameConfig.allowInboxBtn.equals("1") && !GameConfig.allowInboxBtnMessage.equals("")){
               this.homeScreen.showToast(GameConfig.allowInboxBtnMessage, 100,  770, true);
          }
     }
}
