/*
 * Connects a CoinButton on LobbyScreen to the recharge gate in GameConfig, either opening the
 * owner's betPanel or telling the user why it stays closed. It makes no super.clicked call and
 * sends no request; the flags are read on each click, so changes to GameConfig take effect on the
 * next click.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.ui.CoinButton;

class ScaledButtonClickListener extends ClickListener {
    final LobbyScreen owner;
    final CoinButton button;
    ScaledButtonClickListener(LobbyScreen owner, CoinButton button) {
        this.owner = owner;
        this.button = button;
    }
    @Override public void clicked(InputEvent event, float x, float y) {
        // Acts only when allowRecharge is "1". An empty allowRechargeMessage opens betPanel;
        // otherwise the button pulses and allowRechargeMessage is shown as a toast.
        if (GameConfig.allowRecharge.equals("1") && GameConfig.allowRechargeMessage.equals("")) {
            owner.betPanel.show(true, true, false);
        } else if (GameConfig.allowRecharge.equals("1") && !GameConfig.allowRechargeMessage.equals("")) {
            // The pulse lasts 0.02 seconds each way and plays only on the refused path, not when
            // betPanel opens.
            button.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.02f), Actions.scaleTo(1f, 1f, 0.02f)));
            owner.showToast(GameConfig.allowRechargeMessage, 100, 770, true);
        }
    }
}
