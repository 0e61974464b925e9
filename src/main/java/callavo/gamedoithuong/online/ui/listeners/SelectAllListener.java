/*
 * Toggles select-all in selection mode, flipping the header checkbox and setting every row's tick
 * and checkbox image to the new allSelected value.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.NotificationRow;

class SelectAllListener extends ClickListener {
	final MailDialog dialog;

	SelectAllListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (!dialog.allSelected) {
			dialog.autoDeleteToggle.setImagesFlipped(true);
			dialog.allSelected = !dialog.allSelected;
		} else {
			dialog.autoDeleteToggle.setImagesFlipped(false);
			dialog.allSelected = !dialog.allSelected;
		}

		// Every row takes the same state, so ticks set one by one are overwritten by this click.
		for (NotificationRow row : dialog.items) {
			if (dialog.allSelected) {
				row.toggle.setImagesFlipped(true);
				row.selected = true;
			} else {
				row.toggle.setImagesFlipped(false);
				row.selected = false;
			}
		}
	}
}
