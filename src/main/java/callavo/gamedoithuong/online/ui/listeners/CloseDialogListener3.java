/*
 * Closes the settings dialog on click by calling show(false, true), which strips backdrops and
 * windows and then tears the window down.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener3 extends ClickListener{
	final SettingsDialog c;
	CloseDialogListener3(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		c.show(false,true);
	}
}
