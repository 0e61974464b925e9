/*
 * Custom on-screen keyboard for the WalletWindow amount field. On any show request it opens the
 * system keyboard and passes amountField and the value 14 to the window's presenter.showKeyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PanelKeyboardListener implements TextField.OnscreenKeyboard {
    final WalletWindow owner;

    PanelKeyboardListener(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.presenter.showKeyboard(true,true,owner.amountField,14);
    }
}
