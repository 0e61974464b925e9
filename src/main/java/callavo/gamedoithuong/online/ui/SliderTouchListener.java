/*
 * On touch-up over the slider bar, passes the touch x to the host that the slider's mode selects,
 * which moves the slider right by that much. touchDown returns true because otherwise this
 * listener would not receive the touch-up.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class SliderTouchListener extends InputListener {
    final BetSlider slider;
    SliderTouchListener(BetSlider slider) {
        this.slider = slider;
    }
    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        switch (slider.mode) {
            case 1:
                slider.parentHost.moveSlider(x,1);
                break;
            case 2:
                slider.betPanel.moveSlider(x,1);
                break;
            default:

        }
        super.touchUp(event, x, y, pointer, button);
    }
}
