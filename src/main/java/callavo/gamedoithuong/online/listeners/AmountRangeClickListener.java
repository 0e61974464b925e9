/*
 * Checks the room balance before sending a verify-code request built from maxValue and the OTP.
 * When roomDetails has OTP enabled, the dialog's OTP text must first differ from the str-nmotp
 * string; the balance checks then run in the same order with or without OTP. On success toastMenu
 * is put into loading; each failed check shows a toast and sends nothing.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.model2.GameUtils;

class AmountRangeClickListener extends ClickListener {
    final HistoryScreen screen;
    final int minValue;
    final int maxValue;

    AmountRangeClickListener(HistoryScreen screen, int minValue, int maxValue) {
        this.screen = screen;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (GameConfig.roomDetails.otpEnabled == 1) {
            if (!screen.dialog.otpField.getText().toString().equals(Assets.getString("str-nmotp"))) {
                // The balance must cover minValue, and what is left after minValue must be at
                // least screen.listCount; e.g. balance 500, minValue 300, listCount 250 leaves
                // 200, which is below 250, so the second toast appears.
                if (GameConfig.roomDetails.balance < minValue) {
                    screen.showToast(Assets.getString("gs-str-bkdcddt"), 100, 770, true);
                } else if ((GameConfig.roomDetails.balance - minValue) < screen.listCount) {
                    screen.showToast(Assets.getString("gs-str-scsdtplh") + " " + GameUtils.formatWithDots(screen.listCount) + " " + Assets.getString("text"), 100, 770, true);
                } else {
                    // Only maxValue and the typed OTP go into the request; minValue is used only
                    // for the local checks.
                    ScreenTransitionGame.NetworkSender.send(RequestFactory.buildVerifyCode(maxValue, screen.dialog.otpField.getText().toString()));
                    screen.toastMenu.setLoading(true);
                }
            } else {
                screen.showToast(Assets.getString("str-vlnotpt"), 100, 770, true);
            }
        } else if (GameConfig.roomDetails.balance < minValue) {
            screen.showToast(Assets.getString("gs-str-bkdcddt"), 100, 770, true);
        } else if ((GameConfig.roomDetails.balance - minValue) < screen.listCount) {
            screen.showToast(Assets.getString("gs-str-scsdtplh") + " " + GameUtils.formatWithDots(screen.listCount) + " " + Assets.getString("text"), 100, 770, true);
        } else {
            // Without OTP, an empty string is sent in the code slot.
            ScreenTransitionGame.NetworkSender.send(RequestFactory.buildVerifyCode(maxValue, ""));
            screen.toastMenu.setLoading(true);
        }
    }
}
