/*
 * Handles clicks on a BetPanel2's min button: the button scales to 0.9 and back over 0.08 seconds
 * around the touch point, the slider bar is shown again under a lock, and the panel resets to the
 * call amount without sending anything.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MinBetListener2 extends ClickListener {
    final BetPanel2 panel;
    MinBetListener2(BetPanel2 panel) {
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.minButton.setOrigin(x,y);
        panel.minButton.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.03f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        if (panel.locked) {
            panel.slider.getBar().setVisible(true);
        }
        panel.resetToMinBet();
    }
}
