/*
 * On show, hands noteField and its current text to the owner's syncHelper, then asks libGDX to
 * open the device keyboard whatever visible value is passed.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class AmountFieldKeyboardListener implements TextField.OnscreenKeyboard {
    final TabbedLobbyScreen owner;

    AmountFieldKeyboardListener(TabbedLobbyScreen owner) { this.owner = owner; }

    @Override
    public void show(boolean visible) {
        owner.syncHelper.showKeyboard(true, true, owner.noteField, owner.noteField.getText(), false);
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
