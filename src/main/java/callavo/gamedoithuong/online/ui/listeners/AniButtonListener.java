/*
 * Handles a click on the animation switch button: it flips the dialog's aniOn flag, sets the
 * button images to match, saves every setting, then slides the knob icon along row 380.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AniButtonListener extends ClickListener{
	final SettingsDialog c;
	AniButtonListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.aniOn = !c.aniOn;
		c.aniButton.setImagesFlipped(c.aniOn);
		c.saveSettings();
		c.animateToggle(c.aniButton,  c.aniIcon,false, 1221, 1273, 380);
		
	}
	
}
