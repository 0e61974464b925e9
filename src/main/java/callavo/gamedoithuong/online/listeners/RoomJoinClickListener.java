package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class RoomJoinClickListener extends ClickListener {
    final LobbyScreen owner;
    RoomJoinClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        // Acts only when player5Score is "1". An empty player5Name switches to TabbedLobbyScreen
        // and stores the lobby scroll position in animScale; otherwise the name is toasted.
        if (GameConfig.player5Score.equals("1") && GameConfig.player5Name.equals("")) {
            owner.gameApp.showScreen(new TabbedLobbyScreen(owner.gameApp));
            GameConfig.animScale = owner.roomScrollPane.getScrollPercentX();
        } else if (GameConfig.player5Score.equals("1") && !GameConfig.player5Name.equals("")) {
            owner.showToast(GameConfig.player5Name, 100, 770, true);
        }
    }
}
