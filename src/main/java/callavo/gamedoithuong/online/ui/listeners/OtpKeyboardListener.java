/*
 * Replaces the default on-screen keyboard of otpInput. Whatever visibility is requested, it opens
 * the system keyboard and then passes otpInput and the value 6 to the dialog's KeyboardHelper.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OtpKeyboardListener implements TextField.OnscreenKeyboard {
    final TransactionDialog owner;

    OtpKeyboardListener(TransactionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.keyboardHelper.showKeyboard(true,true,owner.otpInput,6);
    }
}
