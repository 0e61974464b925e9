/*
 * On a click on the label under the OTP field, shows a toast built from two asset strings around
 * GameConfig.gameId.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class ShowErrorMessageListener extends ClickListener {
    final PopupManager popupManager;

    ShowErrorMessageListener(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        try {
            // An empty gameId shows nothing. Any exception, such as one from a null gameId, is
            // swallowed, so the click has no effect.
            if (!GameConfig.gameId.equals("")) {
                this.popupManager.game.showToast(Assets.getString("lg-str1") + " " + GameConfig.gameId + " " + Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        } catch (Exception e) {
        }
    }
}
