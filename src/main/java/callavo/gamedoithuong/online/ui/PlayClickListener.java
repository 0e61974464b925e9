/*
 * When the start button is clicked, sends a transfer request built from the user id and match id.
 * It is sent only when the room has more than one player and the current user is its owner.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;

class PlayClickListener extends ClickListener {
    final GameWaitPanel owner;
    PlayClickListener(GameWaitPanel owner) {
        this.owner=owner;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (GameConfig.gameRoom.players.length > 1&&GameConfig.gameRoom.isOwner()) {
            ScreenTransitionGame.NetworkSender.send(
                    RequestFactory.buildTransferRequest(GameConfig.roomDetails.userId,GameConfig.gameRoom.matchId));
        }
    }
}
