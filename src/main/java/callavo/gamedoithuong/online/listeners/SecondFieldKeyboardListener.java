/*
 * Passes the same fields and labels to syncHelper.showKeyboard as FirstFieldKeyboardListener, but
 * with 2 as the final value, then opens the device keyboard.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class SecondFieldKeyboardListener implements TextField.OnscreenKeyboard {
    final TabbedLobbyScreen owner;
    SecondFieldKeyboardListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void show(boolean visible) {
        owner.syncHelper.showKeyboard(true, true, owner.amountField, owner.digitsField, owner.topValueLabel, owner.bottomValueLabel, 2);
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
