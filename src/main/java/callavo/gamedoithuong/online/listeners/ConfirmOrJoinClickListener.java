package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConfirmOrJoinClickListener extends ClickListener {
    final TabbedLobbyScreen owner;
    ConfirmOrJoinClickListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Acts only when player2Score is "1". With an empty player2Name, the logout request is
        // sent before the panel opens; otherwise the name is toasted.
        if (GameConfig.player2Score.equals("1") && GameConfig.player2Name.equals("")) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildLogout());
            owner.dialogPanel.show(true, true, 0);
        } else if (GameConfig.player2Score.equals("1") && !GameConfig.player2Name.equals("")) {
            owner.showToast(GameConfig.player2Name, 100, 770, true);
        }
    }
}
