/*
 * Sends a gift request of type 1 with otpField's text, after two checks. If the room user's phone
 * is empty, the wdp-mes11 toast shows. Otherwise an empty otpField gives the str-vlnotpt toast. If
 * both checks pass, the request is sent and loading is shown.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class SendChatMessageListener extends ClickListener {
    final AccountScreen screen;

    SendChatMessageListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // The phone check runs first, so when there is no phone the field is never read.
        if (GameConfig.roomDetails.phone.equals("")) {
            this.screen.session.showToast(Assets.getString("wdp-mes11"), 100, 770, true);
        } else if (!this.screen.otpField.getText().toString().equals("")) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildGiftRequest(1, this.screen.otpField.getText().toString()));
            this.screen.setLoadingVisible(true);
        } else {
            this.screen.session.showToast(Assets.getString("str-vlnotpt"), 100, 770, true);
        }
    }
}
