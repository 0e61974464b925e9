/*
 * Validates the amount in the field and sends an order request for whichever balance tab is
 * active. Empty text or exactly "0" is rejected first, and the amount must not exceed that tab's
 * balance. The field must hold digits only, because Long.parseLong runs on it without a catch.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;
import callavo.gamedoithuong.online.model.RequestFactory;

class DepositSubmitListener extends ClickListener {
	final AccountScreen panel;
	final TextField field;
	DepositSubmitListener(final AccountScreen panel, final TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		if (field.getText().toString().length() == 0 || field.getText().toString().equals("0")) {
			panel.session.showToast(Assets.getString("wdp-nscdth"), 100, 770, true);
			return;
		}

		if(panel.hdRedTab.isActive()){
			// Example: 500 against a redBalance of 300 shows a toast, while 300 against 300 passes
			// because the check is strictly greater.
			if (Long.parseLong(field.getText().toString()) > GameConfig.roomDetails.redBalance) {
				panel.session.showToast(Assets.getString("wdp-scrlhsctk"), 100, 770, true);
			} else {
				// The red tab sends order type 0 together with the OTP input's text.
				NetworkSender.send(RequestFactory.buildOrderRequest(0, panel.otpInput.getText().toString(), Long.parseLong(field.getText().toString())));
				panel.setLoadingVisible(true);
			}
		} else if (panel.hdGreenTab.isActive()){
			if (Long.parseLong(field.getText().toString()) > GameConfig.roomDetails.balance) {
				panel.session.showToast(Assets.getString("wdp-scglhschc"), 100, 770, true);
			} else {
				NetworkSender.send(RequestFactory.buildOrderRequest(1, "", Long.parseLong(field.getText().toString())));
				panel.setLoadingVisible(true);
			}
		} else {
			// With neither tab active nothing is sent; the field is cleared and a toast is shown.
			field.setText("");
			panel.session.showToast(Assets.getString("wdp-cttdth"), 100, 770, true);
		}
	}
}
