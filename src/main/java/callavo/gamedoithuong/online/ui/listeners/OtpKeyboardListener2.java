/*
 * Keyboard hook that buildInputWindow installs on the OTP field. It shows the platform keyboard,
 * then has the popup's KeyboardHelper show its own keyboard for otpField.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OtpKeyboardListener2 implements TextField.OnscreenKeyboard {
    final PopupManager popupManager;

    OtpKeyboardListener2(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void show(boolean availability) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.popupManager.popupHelper.showKeyboard(true, true, this.popupManager.otpField, 6);
    }
}
