package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConfirmRoomClick extends ClickListener {
     final HomeScreen homeScreen;

     ConfirmRoomClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     /**
      * Asks for the user with the id held in GameConfig.roomDetails, so roomDetails must be set before this
      * tap. The bottom panel opens right after.
      */
     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          ScreenTransitionGame.NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
          this.homeScreen.showBottomPanel(true, true);
     }
}
