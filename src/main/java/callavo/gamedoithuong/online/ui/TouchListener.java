/*
 * Input listener for a BetSlider that, on release, passes the touch x to moveSlider on the
 * slider's parentHost in mode 1 or its betPanel in mode 2, with 2 as the second argument.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchListener extends InputListener {

    /**
     * Creates a new TouchListener.
     *
     * @param parent The parent BetSlider
     */
    TouchListener(BetSlider parent) {
        this.parent = parent;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true is what makes scene2d send the matching touchUp to this listener.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        switch (parent.mode) {
            case 1:
                parent.parentHost.moveSlider(x, 2);
                break;

            case 2:
                parent.betPanel.moveSlider(x, 2);
                break;
        }

        super.touchUp(event, x, y, pointer, button);
    }

    final BetSlider parent;
}
