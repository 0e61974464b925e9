/*
 * Handles clicks on a BetPanel2's all-in button: it gives the button a quick shrink-and-restore,
 * selects the whole stack as the amount and sends the player action at once, without waiting for a
 * raise press.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AllInBetListener extends ClickListener {
    final BetPanel2 panel;
    AllInBetListener(BetPanel2 panel) {
        this.panel = panel;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.allInButton.setOrigin(x,y);
        panel.allInButton.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.03f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)));
        // Only this preset hides the bar under a lock; the other preset listeners show it again.
        if (panel.locked) {
            panel.slider.getBar().setVisible(false);
        }
        panel.setAllIn();
        panel.gameTable.sendPlayerAction();
    }
}
