/*
 * On click, sends a friend query for the current room's user through the shared NetworkSender,
 * turns on the info panel's loading state, and opens the owner screen's bottom panel.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConfirmClickListener extends ClickListener {
    final BaseGameScreen owner;

    ConfirmClickListener(BaseGameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        NetworkSender.send(RequestFactory.buildFriendQuery(GameConfig.roomDetails.userId));
        // The info panel may not exist yet, so this check keeps the click from failing.
        if (owner.infoPanel != null) {
            owner.infoPanel.setLoadingVisible(true);
        }
        owner.showBottomPanel(true, true);
    }
}
