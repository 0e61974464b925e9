/*
 * Handles a click on the notification knob icon: it flips notificationOn and saves, which also
 * updates GameConfig. animateToggle then flips the button images and moves the knob along row 546.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NotificationImageListener extends ClickListener{
	final SettingsDialog c;
	
	NotificationImageListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		c.notificationOn = !c.notificationOn;
		c.saveSettings();
		c.animateToggle(c.notificationButton, c.notificationIcon, true, 1221, 1273, 546);
		
	}
}
