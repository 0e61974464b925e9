/*
 * When the field asks for a keyboard, passes amountField, digitsField and both value labels to
 * syncHelper with 1 as the last argument, then opens the device keyboard;
 * SecondFieldKeyboardListener makes the same call with 2.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class FirstFieldKeyboardListener implements TextField.OnscreenKeyboard {
    final TabbedLobbyScreen owner;
    FirstFieldKeyboardListener(TabbedLobbyScreen owner) { this.owner = owner; }
    @Override public void show(boolean visible) {
        owner.syncHelper.showKeyboard(true, true, owner.amountField, owner.digitsField, owner.topValueLabel, owner.bottomValueLabel, 1);
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
