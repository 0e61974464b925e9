/*
 * Closes the history dialog and reopens the screen's betPanel without running ClickListener's own
 * click handling.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissDialogListener extends ClickListener {
	/**
	 * The dialog being closed; its screen field also gives access to the betPanel.
	 */
	final HistoryDialog dialog;
	DismissDialogListener(final HistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Hides this dialog, then shows the top-up panel (betPanel) again.
		dialog.show(false, true, 0);
		dialog.screen.betPanel.show(true, true, false);
	}
}
