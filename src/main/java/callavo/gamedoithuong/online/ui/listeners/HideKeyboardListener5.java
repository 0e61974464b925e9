/*
 * Click handler for a ChatDialog that closes the on-screen keyboard whenever the actor it is
 * attached to is clicked, after the normal ClickListener handling.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener5 extends ClickListener {
    final ChatDialog chatDialog;

    HideKeyboardListener5(ChatDialog container) {
        chatDialog = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
