package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class LobbyClick extends ClickListener {
     final HomeScreen homeScreen;

     LobbyClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          // Opens the table panel only when allowAdvanceCash is "1" and allowAdvanceCashMessage is
          // empty. A non-empty name shows as a toast instead.
          if (GameConfig.allowAdvanceCash.equals("1") && GameConfig.allowAdvanceCashMessage.equals("")) {
               this.homeScreen.tablePanel.show(true, true);
          }else if(GameConfig.allowAdvanceCash.equals("1") && !GameConfig.allowAdvanceCashMessage.equals("")){
               this.homeScreen.showToast(GameConfig.allowAdvanceCashMessage, 100, 770, true);
          }
     }
}
