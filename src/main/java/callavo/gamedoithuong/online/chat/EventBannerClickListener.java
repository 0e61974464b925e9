/*
 * Click handler that RotatingEventBanner attaches to itself: each click sends the request built by
 * RequestFactory.buildSetRoomLimit(34) through the network sender, then runs the base click
 * handling.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EventBannerClickListener extends ClickListener {
	final RotatingEventBanner owner;

	EventBannerClickListener(RotatingEventBanner banner) {
		this.owner = banner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		ScreenTransitionGame.NetworkSender
				.send(RequestFactory.buildSetRoomLimit(34));
		super.clicked(event, x, y);
	}
}
