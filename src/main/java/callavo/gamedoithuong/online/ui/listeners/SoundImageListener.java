/*
 * Handles a click on the sound knob icon: it flips soundOn and saves. It then leaves flipping the
 * button images to animateToggle, since this path does not flip them itself.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundImageListener extends ClickListener{
	final SettingsDialog c;
	
	SoundImageListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.soundOn = !c.soundOn;
		c.saveSettings();
		c.animateToggle(c.soundButton, c.soundIcon, true, 1221, 1273, 463);
	}
}
