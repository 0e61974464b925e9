/*
 * Click listener for MissionScreen actors that, after the base ClickListener handling, hides the
 * device's on-screen keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideClickListener extends ClickListener {
	final MissionScreen owner;

	KeyboardHideClickListener(MissionScreen owner) {
		this.owner = owner;
	}

    public void clicked(InputEvent e, float x, float y) {
        super.clicked(e, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
