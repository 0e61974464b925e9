/*
 * Listener that DialogManager attaches to each TopBanner it creates. After the base ClickListener
 * handling, it hides the device's on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogKeyboardClickListener extends ClickListener {
	final DialogManager dialogManager;

	DialogKeyboardClickListener(DialogManager dialogManager) {
		this.dialogManager = dialogManager;
	}

    public void clicked(InputEvent e, float x, float y) {

        super.clicked(e, x, y);

        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
