/*
 * Click listener for the recipient field. Each click asks the platform for the on-screen keyboard
 * and has keyboardHelper attach it to recipientField, passing 2.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NameFieldKeyboardListener extends ClickListener {

    final ChallengeScreen owner;

    NameFieldKeyboardListener(ChallengeScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.keyboardHelper.showKeyboard(true, true, owner.recipientField, 2);
    }
}
