/*
 * When GameConfig.gameId is not empty, shows a toast made of lg-str1, the gameId and wdfmcf-str1,
 * joined by single spaces.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class ShowOpponentMessageListener extends ClickListener {
    final AccountScreen screen;

    ShowOpponentMessageListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // Any exception, such as one from a null gameId, is swallowed, and the click then does
        // nothing.
        try {
            if (!GameConfig.gameId.equals("")) {
                this.screen.session.showToast(Assets.getString("lg-str1") + " " + GameConfig.gameId + " " + Assets.getString("wdfmcf-str1"), 100, 770, true);
            }
        } catch (Exception e) {
        }
    }
}
