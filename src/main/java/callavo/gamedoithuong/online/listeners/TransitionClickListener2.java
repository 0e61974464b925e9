/*
 * Click handler that replaces the current screen with a new LoginScreen, built from the owner's
 * gameApp, through a 0.35-second FadeTransition.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.game.render.FadeTransition;

class TransitionClickListener2 extends ClickListener {
	final SignUpScreen owner;

	TransitionClickListener2(SignUpScreen screen) {
		super();
		owner = screen;
	}

	public void clicked(InputEvent event, float x, float y) {
		FadeTransition t = FadeTransition.create(0.35f);
		owner.gameApp.showScreenWithTransition(new LoginScreen(owner.gameApp),
				t);
	}
}
