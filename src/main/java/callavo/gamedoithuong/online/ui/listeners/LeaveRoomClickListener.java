/*
 * Click listener for an InviteDialog button. It hides the dialog and sends a bet request built
 * from the current seat index, the user's id, 0 and false, with the fourth argument depending on
 * the seat.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class LeaveRoomClickListener extends ClickListener {

    final InviteDialog owner;

    LeaveRoomClickListener(InviteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setShown(false, true);
        // Seat indexes 13, 3 and 2 send 0 as the fourth argument. Any other seat sends the
        // dialog's potAmount; for example, seat 5 with potAmount 1000 sends 1000.
        if (GameConfig.seatIndex == 13 || GameConfig.seatIndex == 3 || GameConfig.seatIndex == 2)
            NetworkSender.send(
                    RequestFactory.buildBetRequest(GameConfig.seatIndex, GameConfig.roomDetails.userId, 0, 0, false));
        else
            NetworkSender.send(
                    RequestFactory.buildBetRequest(
                            GameConfig.seatIndex, GameConfig.roomDetails.userId, 0, owner.potAmount, false));
    }
}
