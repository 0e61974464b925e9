/*
 * Claims every touch-down that reaches the countdown timer it is attached to.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchConsumer extends InputListener {
    final CountdownTimer timer;

    TouchConsumer(CountdownTimer timer) {
        this.timer = timer;
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer,int ButtonId) {
        // Returning true marks the touch as handled, so this listener also receives the rest of
        // that touch.
        return true;
    }
}
