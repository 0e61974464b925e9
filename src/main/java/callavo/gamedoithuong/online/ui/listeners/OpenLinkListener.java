/*
 * On click, passes GameConfig.gameId to the navigator's onNotice. The dialog attaches this
 * listener only to the homepage label, which it creates only when gameId is non-empty.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class OpenLinkListener extends ClickListener{
	final SettingsDialog c;
	OpenLinkListener(SettingsDialog c){this.c = c;}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		c.navigator.onNotice(GameConfig.gameId);
	}
}
