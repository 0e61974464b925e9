/*
 * Attached to the dialog's full-screen backdrop. Any click on it hides the platform on-screen
 * keyboard through Gdx.input and leaves the dialog state untouched.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener3 extends ClickListener {
final SettingsDialog c;
HideKeyboardListener3(SettingsDialog c){this.c = c;}
@Override
public void clicked(InputEvent event, float x, float y) {
	super.clicked(event, x, y);
	Gdx.input.setOnscreenKeyboardVisible(false);
	
}}
