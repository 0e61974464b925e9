/*
 * Click handler for the accept button of a bet dialog: on click it sends one bet request for the
 * seat's player in the current match, carrying the dialog's amount, index 4 and a true flag.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.table.SeatView;

 class AcceptListener extends ClickListener {
    final SeatView room;
    final BetDialog dialog;
    final long bet;
    AcceptListener(BetDialog dialog,SeatView room,long mybet){
        super();
        this.dialog = dialog;
        this.room = room;
        this.bet = mybet;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Index 4 and true are fixed here; DeclineListener sends the same request with false.
        NetworkSender.send(RequestFactory.buildBetWithIndex(room.playerId, GameConfig.gameRoom.matchId, bet, 4, true));

    }
}
