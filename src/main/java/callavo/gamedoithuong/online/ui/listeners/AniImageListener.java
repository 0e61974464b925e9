/*
 * Handles a click on the animation knob icon: it flips aniOn and saves. It then leaves flipping
 * the button images to animateToggle, since this path does not flip them itself.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AniImageListener extends ClickListener{
	final SettingsDialog c;
	AniImageListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.aniOn = !c.aniOn;
		c.saveSettings();
		c.animateToggle(c.aniButton,  c.aniIcon, true, 1221, 1273, 380);
		
	}
	
}
