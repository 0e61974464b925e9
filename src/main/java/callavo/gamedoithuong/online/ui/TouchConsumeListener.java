/*
 * Accepts every touch-down on the clock, so the event is marked handled and this listener gets the
 * matching touch-up and drag events.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchConsumeListener extends InputListener {
    final CountdownClock owner;
    TouchConsumeListener(CountdownClock owner) {
        this.owner=owner;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
