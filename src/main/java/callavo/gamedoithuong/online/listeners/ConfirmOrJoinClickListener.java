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
        // Acts only when allowAgent is "1". With an empty allowAgentMessage, the logout request is
        // sent before the panel opens; otherwise the name is toasted.
        if (GameConfig.allowAgent.equals("1") && GameConfig.allowAgentMessage.equals("")) {
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildLogout());
            owner.dialogPanel.show(true, true, 0);
        } else if (GameConfig.allowAgent.equals("1") && !GameConfig.allowAgentMessage.equals("")) {
            owner.showToast(GameConfig.allowAgentMessage, 100, 770, true);
        }
    }
}
