/*
 * Replaces the text field's on-screen keyboard. The connection checker shows its keyboard for the
 * name field with the field's current text and password mode off.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ShowKeyboardListener implements TextField.OnscreenKeyboard {
    final LoginScreen owner;

    ShowKeyboardListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        owner.connectionChecker.showKeyboard(true, true, owner.nameField, owner.nameField.getText(), false);
    }
} // end class ShowKeyboardListener
