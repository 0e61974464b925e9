/*
 * Handles a click on the music knob icon: it flips musicOn and saves. It then leaves flipping the
 * button images to animateToggle, since this path does not flip them itself.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicImageListener extends ClickListener{
	final SettingsDialog c;
	MusicImageListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.musicOn = !c.musicOn;
		c.saveSettings();
		c.animateToggle(c.musicButton, c.musicIcon, true, 1221, 1273, 630);
		
	}
}
