/*
 * Handles a press of the keypad's 6 key: the key shrinks and springs back, then "6" is appended to
 * the selected side's amount panel.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit6Listener
extends ClickListener {

    Digit6Listener(BetPanel betPanel) {
        this.betPanel = betPanel;
    }
    final BetPanel betPanel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit6Button.setOrigin(65.0f, 30.0f);
        // scaleTo sets absolute sizes, so a second press during the animation still finishes at
        // full scale 1.0 instead of building up a shrink.
        this.betPanel.digit6Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        if (this.betPanel.controller.selectedSide == 0) {
            this.betPanel.controller.xiuPanel.appendDigit("6");
        } else if (this.betPanel.controller.selectedSide == 1) {
            this.betPanel.controller.taiPanel.appendDigit("6");
        }
    }
}
