/*
 * Handles the register or cancel-register button in MainMenu. It sends a record request with code
 * 1 for the current user and match, unlike the code 0 that the leave paths send, and then calls
 * screen.toggleChat.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.lobby.AbstractGameScreen;
import callavo.gamedoithuong.online.model.RequestFactory;

/*** Listener khi click dang ky thoat / huy dang ky thoat */
class LeaveListener extends ClickListener {
    final MainMenu menu;
    final AbstractGameScreen screen;

    LeaveListener(MainMenu owner, AbstractGameScreen screen) {
        this.menu = owner;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        NetworkSender.send(RequestFactory.buildRecordRequest(callavo.gamedoithuong.online.model2.GameConfig.roomDetails.userId, callavo.gamedoithuong.online.model2.GameConfig.gameRoom.matchId, 1));
        screen.toggleChat();
    }
}
