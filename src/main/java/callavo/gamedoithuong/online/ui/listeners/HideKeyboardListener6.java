/*
 * Click listener that hides the on-screen keyboard. buildWindow attaches it to the TopBanner it
 * places on the actor stage, so tapping that banner dismisses the keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener6 extends ClickListener {
    final PopupManager popupManager;

    HideKeyboardListener6(PopupManager manager) {
        this.popupManager = manager;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
