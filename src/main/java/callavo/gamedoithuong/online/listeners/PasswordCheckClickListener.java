package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class PasswordCheckClickListener extends ClickListener {
    final LobbyScreen owner;
    PasswordCheckClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        // Acts only when allowAdvanceCash is "1". An empty allowAdvanceCashMessage opens
        // tablePanel; otherwise the name is shown as a toast.
        if (GameConfig.allowAdvanceCash.equals("1") && GameConfig.allowAdvanceCashMessage.equals("")) {
            owner.tablePanel.show(true, true);
        } else if (GameConfig.allowAdvanceCash.equals("1") && !GameConfig.allowAdvanceCashMessage.equals("")) {
            owner.showToast(GameConfig.allowAdvanceCashMessage, 100, 770, true);
        }
    }
}
