/*
 * Click handler for a RewardBox that sends a request built from the fixed value 5 and the box's
 * type through the shared network sender, but only while the box is still unopened.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class BoxClickListener extends ClickListener {
    final RewardBox box;

    BoxClickListener(RewardBox box) {
        this.box = box;
    };

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Each click before open(...) sets opened sends its own request; once it is set, clicks
        // send nothing.
        if(!box.opened){
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomCountTwo(5,box.boxType));
        }
    }
}
