/*
 * Handles a click on the music switch button: it flips musicOn, sets the button images to match,
 * saves every setting, then slides the knob icon along row 630.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicButtonListener extends ClickListener{
	final SettingsDialog c;
	MusicButtonListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.musicOn = !c.musicOn;
		c.musicButton.setImagesFlipped(c.musicOn);
		c.saveSettings();
		c.animateToggle(c.musicButton, c.musicIcon, false, 1221, 1273, 630);
		
	}
}
