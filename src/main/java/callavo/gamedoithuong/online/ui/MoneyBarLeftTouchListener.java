/*
 * Forwards a released touch on the money bar image to the owning BetDialog's nudgeSlider with the
 * local x and direction 1. touchDown returns true, which lets the listener receive the later
 * touchUp.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class MoneyBarLeftTouchListener extends InputListener {
    final MoneyBar bar;

    MoneyBarLeftTouchListener(MoneyBar p) {
        super();
        bar = p;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        bar.owner.nudgeSlider(x, 1);
        super.touchUp(event, x, y, pointer, button);
    }
}
