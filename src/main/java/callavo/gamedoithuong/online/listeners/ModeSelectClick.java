package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ModeSelectClick extends ClickListener {
     final HomeScreen homeScreen;

     ModeSelectClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          // Opens the table view and resets the badge count to 0. winnerIndex is stored before
          // setCount reads it. A non-empty message shows as a toast instead.
          if (GameConfig.allowBonus.equals("1") && GameConfig.allowBonusMessage.equals("")) {
               this.homeScreen.tableView.showWindow(true, true);
               GameConfig.winnerIndex = 0;
               this.homeScreen.sideBar.getBadge().setCount(GameConfig.winnerIndex);
          }else if(GameConfig.allowBonus.equals("1") && !GameConfig.allowBonusMessage.equals("")){
               this.homeScreen.showToast(GameConfig.allowBonusMessage, 100, 770, true);
          }
     }
}
