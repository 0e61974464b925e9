/*
 * Handles a click on the ALL IN chip: plays a short press animation, then asks the panel to stake
 * the whole room balance on the selected side.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class AllInListener
extends ClickListener {

    AllInListener(BetPanel betPanel) {
        this.betPanel = betPanel;
    }
    final BetPanel betPanel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.allInButton.setOrigin(78.0f, 30.0f);
        this.betPanel.allInButton.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // Because the balance itself is passed, placeBet replaces the side's stake instead of
        // adding to it.
        betPanel.placeBet(GameConfig.roomDetails.balance);
    }
}
