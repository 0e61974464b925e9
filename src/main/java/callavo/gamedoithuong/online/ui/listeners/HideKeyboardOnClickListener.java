/*
 * Click handler that UpdateDialog attaches to its TopBanner overlay, so clicking the overlay
 * behind the update window closes the on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardOnClickListener extends ClickListener {
    final UpdateDialog dialog;

    HideKeyboardOnClickListener(UpdateDialog container) {
        dialog = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
