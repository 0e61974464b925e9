/*
 * Gives dealerTip a short press pulse on click: it sets the pivot to (105, 21), then scales to 0.9
 * and back to 1.0, taking 0.05s for each step.
 */
package callavo.gamedoithuong.online.card2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressScaleListener extends ClickListener {
    final PokerTableScreen screen;

    PressScaleListener(PokerTableScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        float centerX = 105.0f;
        float centerY = 21.0f;
        // Because scaleTo sets an absolute scale, overlapping pulses from rapid clicks still end
        // at scale 1.0.
        screen.dealerTip.setOrigin(centerX, centerY);

        screen.dealerTip.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f))
        );
    }
}
