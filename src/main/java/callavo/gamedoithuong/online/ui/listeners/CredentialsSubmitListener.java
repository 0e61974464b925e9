/*
 * Checks two text fields and sends a recharge request. It first sets lobbyState to 2 and stores
 * the trimmed first field in screen.emptyText. An empty second field gives the str-vlnotpt toast,
 * and a first field equal to the wdip-nsdtm string gives the wdp-mes12 toast. Otherwise the
 * request goes out with both texts and 1, and loading is shown.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class CredentialsSubmitListener extends ClickListener {
    final TextField secondField;
    final TextField firstField;
    final AccountScreen screen;

    /**
     * contentInput becomes firstField and amountInput becomes secondField; the request passes the
     * second field's text first.
     */
    CredentialsSubmitListener(AccountScreen screen, TextField contentInput, TextField amountInput) {
        this.screen = screen;
        this.firstField = contentInput;
        this.secondField = amountInput;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // lobbyState changes on every click, even when a check fails and nothing is sent.
        GameConfig.lobbyState = 2;
        this.screen.emptyText = this.firstField.getText().toString().trim();
        if (this.secondField.getText().toString().equals("")) {
            this.screen.session.showToast(Assets.getString("str-vlnotpt"), 100, 770, true);
        } else if (this.screen.emptyText.equals(Assets.getString("wdip-nsdtm"))) {
            this.screen.session.showToast(Assets.getString("wdp-mes12"), 100, 770, true);
        } else {
            // The check used the trimmed copy, but this sends the first field's raw text.
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildRechargeRequest(this.secondField.getText().toString(), this.firstField.getText().toString(), 1));
            this.screen.setLoadingVisible(true);
        }
    }
}
