/*
 * Handles a click on the 1.000 chip: the button briefly shrinks and springs back, then 1000 is
 * added to the selected side's stake.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet1kListener
extends ClickListener {

    Bet1kListener(BetPanel betPanel) {
        this.betPanel = betPanel;
    }
    final BetPanel betPanel;
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.bet1kButton.setOrigin(78.0f, 30.0f);
        this.betPanel.bet1kButton.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // With a balance of exactly 1000, placeBet sets the stake to 1000 instead of adding.
        betPanel.placeBet(1000L);
    }
}
