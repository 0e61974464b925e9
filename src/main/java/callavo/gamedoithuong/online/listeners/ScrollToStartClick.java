package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ScrollToStartClick extends ClickListener {
     final HomeScreen homeScreen;

     ScrollToStartClick(HomeScreen homeScreen) {
          super();
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          super.clicked(inputEvent, f, f2);
          // Enabled with an empty message, this scrolls back to the start and hides the notice
          // button's badge. Enabled with a message, it only shows that message as a toast.
          if (GameConfig.allowNotification.equals("1") && GameConfig.allowNotificationMessage.equals("")) {
               this.homeScreen.gameScroll.setScrollPercentX(0.0f);
               homeScreen.noticeButton.getBadge().setVisible(false);
          }else if(GameConfig.allowNotification.equals("1") && !GameConfig.allowNotificationMessage.equals("")){
               this.homeScreen.showToast(GameConfig.allowNotificationMessage, 100,  770, true);
          }
     }
}
