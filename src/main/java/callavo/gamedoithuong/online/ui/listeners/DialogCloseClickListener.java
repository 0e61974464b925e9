/*
 * Close icon for the DialogManager dialog: a click calls show with showClose false, which strips
 * overlay windows and then takes the hide path.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DialogCloseClickListener extends ClickListener {
	final DialogManager dialogManager;

	DialogCloseClickListener(DialogManager dialogManager) {
		this.dialogManager = dialogManager;
	}

	public void clicked(InputEvent e, float x, float y) {
		dialogManager.show("", null, false, true);
	}
}
