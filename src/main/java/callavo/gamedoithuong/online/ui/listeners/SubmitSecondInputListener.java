/*
 * Submits newOtpField's text in an exchange request of type 0. It then dims sendOtpButton and
 * makes it untouchable until ResetPanelListener restores it. An empty field gives the wdp-mes9
 * toast instead, and nothing is sent.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class SubmitSecondInputListener extends ClickListener {
    final AccountScreen screen;

    SubmitSecondInputListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        // The click acts only when room status is 1 and allowOtp is "1". In every other case
        // nothing happens.
        if (GameConfig.roomDetails.otpEnabled == 1 && GameConfig.allowOtp.equals("1")) {
            // Both returns end the click here; with the guard false, the method just falls off the
            // end.
            if (!this.screen.newOtpField.getText().toString().equals("")) {
                ScreenTransitionGame.NetworkSender.send(RequestFactory.buildExchangeRequest(0, this.screen.newOtpField.getText().toString()));
                this.screen.setLoadingVisible(true);
                // The button fades to alpha 0.5 over 0.1 seconds; ResetPanelListener sets it back
                // to 1 and re-enables touch.
                this.screen.sendOtpButton.addAction(Actions.alpha(0.5f, 0.1f));
                this.screen.sendOtpButton.setTouchable(Touchable.disabled);
                return;
            }
            this.screen.session.showToast(Assets.getString("wdp-mes9"), 100, 770, true);
            return;
        }
    }
}
