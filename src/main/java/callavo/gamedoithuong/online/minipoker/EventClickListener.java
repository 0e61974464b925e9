/*
 * Click listener attached by MiniPokerEvent: each click on that group sends one request, built by
 * RequestFactory.buildSetRoomLimit with the argument 31, through
 * ScreenTransitionGame.NetworkSender.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EventClickListener extends ClickListener {
    final MiniPokerEvent owner;

    EventClickListener(MiniPokerEvent e) {
        this.owner = e;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSetRoomLimit(31));
    }
}
