/*
 * Handles clicks on a BetPanel2's x2 button: a short shrink-and-restore around the touch point,
 * the bar shown again if betting is locked, then the panel selects the double-pot amount; sending
 * waits for another action.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class X2BetListener extends ClickListener {
    final BetPanel2 panel;
    X2BetListener(BetPanel2 panel) {
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.x2Button.setOrigin(x,y);
        panel.x2Button.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.03f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        if (panel.locked) {
            panel.slider.getBar().setVisible(true);
        }
        panel.setX2Bet();
    }
}
