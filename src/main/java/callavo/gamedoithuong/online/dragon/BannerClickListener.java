/*
 * Click handler for the dragon banner: each click sends the request built by
 * RequestFactory.buildSetRoomLimit(33) through the shared NetworkSender, then runs the normal
 * ClickListener handling.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class BannerClickListener extends ClickListener {
    final DragonBanner parent;

    BannerClickListener(DragonBanner parent) {
        this.parent = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        NetworkSender.send(RequestFactory.buildSetRoomLimit(33));
        super.clicked(event, x, y);
    }
}
