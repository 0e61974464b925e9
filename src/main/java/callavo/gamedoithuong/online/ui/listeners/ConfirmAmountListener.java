/*
 * Click handler for a wallet confirm button. It reads the amount typed into the WalletWindow,
 * sends it through the network sender and shows the panel, or shows a toast when the field is
 * empty.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class ConfirmAmountListener extends ClickListener {
    final WalletWindow owner;

    ConfirmAmountListener(WalletWindow wallet) {
        owner = wallet;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The emptiness test uses the untrimmed text, while the parse below uses the trimmed text.
        boolean hasInput = !owner.amountField.getText().toString().equals("");
        if (hasInput) {
            // Dots are stripped before parsing, so "1.000.000" becomes "1000000". Integer.parseInt
            // throws NumberFormatException if the result is not a plain int or is out of int
            // range.
            String rawAmount = owner.amountField.getText().toString().trim().replace(".", "");
            int amount = Integer.parseInt(rawAmount);
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRoomSetting(amount, 2));
            owner.setPanelVisible(true);
        } else {
            String msg = Assets.getString("wdut-nscth");
            owner.gameContext.showToast(msg, 100, 770, true);
        }
    }
}
