/*
 * When the lobby's setting image is clicked, calls show(true, true) on the host screen's
 * chatPanel.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {
    final LobbyScreen lobby;
    final DragonBallScreen owner;

    SettingClickListener(LobbyScreen lobby1, DragonBallScreen owner1) {
        this.lobby = lobby1;
        this.owner = owner1;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        owner.chatPanel.show(true, true);
    }
}
