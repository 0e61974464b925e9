/*
 * On tap, switches to a new TabbedLobbyScreen when allowCashTransfer is "1" and its message is
 * empty, or shows the message as a toast when one is set. Any other flag value ignores the tap.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ShowDialogClick extends ClickListener {
     final HomeScreen homeScreen;

     ShowDialogClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          if (GameConfig.allowCashTransfer.equals("1") && GameConfig.allowCashTransferMessage.equals("")) {
               homeScreen.gameApp.showScreen(new TabbedLobbyScreen(homeScreen.gameApp));
               // Saves the home screen's current horizontal scroll percent, from 0 to 1, into
               // GameConfig.animScale.
               GameConfig.animScale = this.homeScreen.gameScroll.getScrollPercentX();
          }else if(GameConfig.allowCashTransfer.equals("1") && !GameConfig.allowCashTransferMessage.equals("")){
               this.homeScreen.showToast(GameConfig.allowCashTransferMessage, 100, 770, true);
          }
     }
}
