/*
 * Chip-button click handler: each click pulses the panel's bet1mButton around the pivot (78,30),
 * then passes the fixed amount 1000000 to BetPanel.placeBet.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet1000000Listener extends ClickListener {

    final BetPanel panel;

    Bet1000000Listener(BetPanel betpanel) {
        panel = betpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        panel.bet1mButton.setOrigin(78F, 30F);
        // The button shrinks to 0.8 in 0.05 s and, after a 0.05 s delay, returns to 1.0, so the
        // pulse ends 0.1 s after the click.
        panel.bet1mButton.addAction(Actions.parallel(Actions.scaleTo(0.8F, 0.8F, 0.05F), Actions.sequence(Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F))));
        panel.placeBet(1000000L);
	}
}
