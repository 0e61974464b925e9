/*
 * Sends a set-room-limit request built with 32 when the badge is clicked. The request goes out
 * before the base click handling runs.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class FlexibleEventClickListener extends ClickListener {
    final FlexibleEventBadge badge;

    FlexibleEventClickListener(FlexibleEventBadge flexibleEventBadge) {
        super();
        badge = flexibleEventBadge;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLimit(32));
        super.clicked(event, x, y);
    }
}
