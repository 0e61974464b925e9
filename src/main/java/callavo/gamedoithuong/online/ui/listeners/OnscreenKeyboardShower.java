/*
 * OnscreenKeyboard for the name field. Whatever flag the TextField passes, it shows the keyboard
 * and hands nameField to keyboardHelper, passing 1.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OnscreenKeyboardShower implements TextField.OnscreenKeyboard {

    final ChallengeScreen owner;

    OnscreenKeyboardShower(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.keyboardHelper.showKeyboard(true, true, owner.nameField, 1);
    }
}
