/*
 * Handles a click on the sound switch button: it flips soundOn, sets the button images to match,
 * saves every setting, then slides the knob icon along row 463.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundButtonListener extends ClickListener{
	final SettingsDialog c;
	
	SoundButtonListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.soundOn = !c.soundOn;
		c.soundButton.setImagesFlipped(c.soundOn);
		c.saveSettings();
		c.animateToggle(c.soundButton, c.soundIcon, false, 1221, 1273, 463);
		
	}
}
