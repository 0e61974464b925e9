/*
 * Click handler for a ChatDialog that closes the on-screen keyboard on every click of its actor,
 * without first calling the ClickListener superclass method.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardOnTouchListener extends ClickListener {
    final ChatDialog chatDialog;

    HideKeyboardOnTouchListener(ChatDialog container) {
        chatDialog = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
