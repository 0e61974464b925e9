/*
 * Handles a tap on the lobby's left hit area: hides the host screen's menu, then selects option 1
 * on the BallGameScene turn panel.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChoiceOneListener extends ClickListener {
    final LobbyScreen lobby;
    final DragonBallScreen owner;

    ChoiceOneListener(LobbyScreen lobby1, DragonBallScreen owner1) {
        this.lobby = lobby1;
        this.owner = owner1;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        owner.setMenuVisible(false);
        BallGameScene.getInstance().getTurnPanel().selectOption(1);
    }
}
