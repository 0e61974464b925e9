package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.GameSettings;
import callavo.gamedoithuong.online.model2.GameConfig;

import java.io.File;

class FileCheckClick extends ClickListener {
     final HomeScreen homeScreen;

     FileCheckClick(HomeScreen homeScreen) {
          this.homeScreen = homeScreen;
     }

     @Override
     public void clicked(InputEvent inputEvent, float f, float f2) {
          // Resources are prepared only when the named file is missing and loadPersaveImg returns
          // false. The popup opens either way. Otherwise allowEventMessage shows as a toast, or the
          // fixed string if the name is empty.
          if (GameConfig.allowEvent.equals("1")) {
               File file = new File(Assets.getString("filename"));
               if (!(file.exists() || GameSettings.instance.loadPersaveImg())) {
                    homeScreen.gameApp.onReady();
               }
               homeScreen.chatView.setOpen(true, true);
          } else if (!GameConfig.allowEventMessage.equals("")) {
               this.homeScreen.showToast(GameConfig.allowEventMessage, 100,  770, true);
          }else{
               this.homeScreen.showToast(Assets.getString("hs-nt-kcskn"), 100,  770, true);
          }
     }
}
