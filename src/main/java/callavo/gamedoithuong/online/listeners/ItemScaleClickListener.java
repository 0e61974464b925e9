/*
 * Click handler for a HomeScreen CoinButton, gated by the GameConfig recharge flags. When recharge
 * is allowed with no message, it opens betPanel. When there is a message, it pulses the button and
 * toasts that message.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.CoinButton;

class ItemScaleClickListener extends ClickListener {
    final CoinButton view;
    final HomeScreen screen;

    ItemScaleClickListener(HomeScreen homeScreen, CoinButton coinButton) {
        this.screen = homeScreen;
        this.view = coinButton;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        if (GameConfig.allowRecharge.equals("1") && GameConfig.allowRechargeMessage.equals("")) {
            // No press pulse is played on this path; the panel opens directly.
            this.screen.betPanel.show(true, true, false);
        } else if (GameConfig.allowRecharge.equals("1") && !GameConfig.allowRechargeMessage.equals("")) {
            // This path runs only when the message is non-empty. The quick 0.02 s dip gives
            // visible feedback that the press was received but blocked.
            this.view.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
            this.screen.showToast(GameConfig.allowRechargeMessage, 100, 770, true);
        }
    }
}
