/*
 * Click handler for the top banner that hides the on-screen keyboard after ClickListener's own
 * click handling.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener2 extends ClickListener {
    final EventDialog owner;

    KeyboardHideListener2(EventDialog eventsWindow) {
        owner = eventsWindow;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }	

}
