/*
 * Handles clicks on a BetPanel2's half button: the button shrinks to 0.9 and returns around the
 * touch point, the slider bar is shown again if betting is locked, and the half-pot amount is
 * selected in the panel only; nothing is sent.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HalfBetListener2 extends ClickListener {
    final BetPanel2 panel;
    HalfBetListener2(BetPanel2 panel) {
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.halfButton.setOrigin(x,y);
        panel.halfButton.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.03f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        if (panel.locked) {
            panel.slider.getBar().setVisible(true);
        }
        panel.setHalfBet();
    }
}
