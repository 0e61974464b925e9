/*
 * Touch handler that starts FacebookHelper sign-in with true only when GameConfig.sessionKey is
 * non-null and non-empty; it returns true on every touch-down, so the event counts as handled
 * either way.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import callavo.gamedoithuong.online.FacebookHelper;
import callavo.gamedoithuong.online.model2.GameConfig;

class TouchDownListener extends InputListener {
	final SignUpScreen owner;

	TouchDownListener(SignUpScreen screen) {
		super();
		owner = screen;
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (GameConfig.sessionKey != null && !GameConfig.sessionKey.equals(""))
			FacebookHelper.getInstance().signIn(true);
		return true;
	}
}
