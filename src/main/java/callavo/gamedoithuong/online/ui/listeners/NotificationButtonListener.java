/*
 * Handles a click on the notification switch button: it flips notificationOn and sets the button
 * images. Saving also passes the flag to GameConfig.setEnabled. It then slides the knob along row
 * 546.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NotificationButtonListener extends ClickListener{
	final SettingsDialog c;
	
	NotificationButtonListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.notificationOn = !c.notificationOn;
		c.notificationButton.setImagesFlipped(c.notificationOn);
		c.saveSettings();
		c.animateToggle(c.notificationButton, c.notificationIcon, false, 1221, 1273, 546);
		
	}
}
