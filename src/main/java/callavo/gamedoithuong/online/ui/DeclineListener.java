/*
 * Handles the decline button of a bet dialog: sends the same request as AcceptListener, with the
 * seat's player, the current match, the offered amount and index 4, but with the flag false.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.table.SeatView;

class DeclineListener extends ClickListener {
    final SeatView room;
    final BetDialog dialog;
    final long bet;
    DeclineListener(BetDialog dialog,SeatView room,long mybet){
        super();
        this.dialog = dialog;
        this.room = room;
        this.bet = mybet;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Only the flag differs from the accept path, so the server side must tell the two
        // responses apart by it alone.
        NetworkSender.send(RequestFactory.buildBetWithIndex(room.playerId, GameConfig.gameRoom.matchId, bet, 4, false));

    }
}
