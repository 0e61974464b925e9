/*
 * Seat click handler that looks up the seat's playerId in GameConfig.gameRoom and, when a player
 * is found, reads that player's money into a local value.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class SeatClickListener extends ClickListener {
    final PlayerSeat seat;

    SeatClickListener(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(GameConfig.gameRoom.findPlayer(this.seat.playerId) != null) {
        	long playerMoney = GameConfig.gameRoom.findPlayer(this.seat.playerId).money;
        }
    }
}
