/*
 * On click, turns off the tab bar glow and leaves only the third tab flipped. It then sets
 * screenState to 4, clears the screen's content and builds the OTP form in its place.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetOptionsListener extends ClickListener{
	final AccountScreen c;
	ResetOptionsListener(AccountScreen c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.tabBar.setGlowVisible(false);
		c.tabA.setFlipped(false);
		c.tabB.setFlipped(false);
		c.tabC.setFlipped(true);
		c.screenState = 4;
		c.clearContent();
		c.buildOtpForm();
	}
}
