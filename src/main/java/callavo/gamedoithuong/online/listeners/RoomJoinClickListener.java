package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class RoomJoinClickListener extends ClickListener {
    final LobbyScreen owner;
    RoomJoinClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        // Acts only when allowCashTransfer is "1". An empty allowCashTransferMessage switches to
        // TabbedLobbyScreen and stores the lobby scroll position in animScale; otherwise the name
        // is toasted.
        if (GameConfig.allowCashTransfer.equals("1") && GameConfig.allowCashTransferMessage.equals("")) {
            owner.gameApp.showScreen(new TabbedLobbyScreen(owner.gameApp));
            GameConfig.animScale = owner.roomScrollPane.getScrollPercentX();
        } else if (GameConfig.allowCashTransfer.equals("1") && !GameConfig.allowCashTransferMessage.equals("")) {
            owner.showToast(GameConfig.allowCashTransferMessage, 100, 770, true);
        }
    }
}
