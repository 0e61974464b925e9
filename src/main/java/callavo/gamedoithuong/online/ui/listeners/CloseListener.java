/*
 * Closes the mail dialog from its close icon, resetting it to the list view first so the next open
 * starts there.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
	final MailDialog dialog;

	CloseListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.viewState = 1;
		dialog.show(false, true);
	}
}
