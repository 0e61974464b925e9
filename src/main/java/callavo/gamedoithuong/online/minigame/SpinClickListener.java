/*
 * Gives the wheel a short press effect: it scales to 0.9 in 0.02 s and back to 1 in 0.02 s about
 * the wheel's origin at (121, 121). It does not start a spin.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinClickListener extends ClickListener {
    final SpinWheel wheel;

    SpinClickListener(SpinWheel spinWheel) {
        super();
        wheel = spinWheel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        wheel.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.02F), Actions.scaleTo(1.0F, 1.0F, 0.02F)));
    }
}
