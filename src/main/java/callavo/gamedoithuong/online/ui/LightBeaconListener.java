/*
 * On each click of the beacon, builds a set-room-limit request from GameConfig.seatIndex and sends
 * it through the game's network sender.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class LightBeaconListener extends ClickListener {
    final LightBeacon owner;

    LightBeaconListener(LightBeacon owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The seat index is read at click time, and the request goes out before ClickListener's
        // own clicked runs.
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLimit(GameConfig.seatIndex));
        super.clicked(event, x, y);
    }

}
