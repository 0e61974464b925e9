/*
 * Change handler that swaps the keyboard panel's buttons. Confirm is shown and cancel hidden when
 * the typed text has any non-whitespace character, and the reverse otherwise, so exactly one of
 * the two is visible.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class PlaceholderToggleListener extends ChangeListener {
	final KeyboardHelper panel;

	PlaceholderToggleListener(KeyboardHelper panel) {
		this.panel = panel;
	}

	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		if (this.panel.inputField.getText().trim().toString().length() != 0) {
			this.panel.cancelButton.setVisible(false);
			this.panel.confirmButton.setVisible(true);
		} else {
			this.panel.confirmButton.setVisible(false);
			this.panel.cancelButton.setVisible(true);
		}
	}
}
