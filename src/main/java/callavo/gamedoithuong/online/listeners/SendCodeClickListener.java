/*
 * Sends a create-room request carrying the stored roomName, level and password, plus an OTP when
 * roomDetails has OTP enabled. With OTP on, the owner's dialog input must differ from the
 * str-nmotp string, or a toast is shown and nothing is sent. Each request that is sent puts
 * toastMenu into loading.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class SendCodeClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    final String roomName;
    final int level;
    final String password;
    SendCodeClickListener(TabbedLobbyScreen owner, String roomName, int level, String password) {
        this.owner = owner;
        this.roomName = roomName;
        this.level = level;
        this.password = password;
    }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (GameConfig.roomDetails.otpEnabled == 1) {
            if (!owner.dialog.otpInput.getText().toString().equals(Assets.getString("str-nmotp"))) {
                // The OTP text is read at the moment of the click, so edits made up to then are
                // what is sent.
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCreateRoom(roomName, level, password, owner.dialog.otpInput.getText().toString()));
                owner.toastMenu.setLoading(true);
            } else {
                owner.showToast(Assets.getString("str-vlnotpt"), 100, 770, true);
            }
        } else {
            // With OTP off the fourth argument is an empty string, not null.
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildCreateRoom(roomName, level, password, ""));
            owner.toastMenu.setLoading(true);
        }
    }
}
