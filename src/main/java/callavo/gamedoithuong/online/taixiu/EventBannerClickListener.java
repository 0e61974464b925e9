/*
 * Handles clicks on an EventBanner by sending the request built by
 * RequestFactory.buildSetRoomLimit(30) through the shared ScreenTransitionGame.NetworkSender.
 * Every click sends it again.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EventBannerClickListener extends ClickListener {
    final EventBanner owner;

    EventBannerClickListener(EventBanner eventBanner) {
        super();
        this.owner = eventBanner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLimit(30));
    }
}
