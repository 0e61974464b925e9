/*
 * Drives the two-step delete button of the mail list. The first click enters selection mode. A
 * later click either leaves selection mode, when nothing is ticked, or collects the ticked rows'
 * ids and slides in the confirmation footer.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.NotificationRow;

class DeleteListener extends ClickListener {
	final MailDialog dialog;

	DeleteListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Both branches need items, which createWindow sets, so a click before the window is built
		// does nothing.
		if (!dialog.selectionMode && dialog.items != null) {
			dialog.selectModeButton.setFlipped(true);
			// In selection mode the button slides left from x 1450 to 1360 to make room for the
			// select-all toggle at x 1550.
			dialog.selectModeButton.addAction(Actions.moveTo(1360, 665, 0.3f));
			dialog.autoDeleteToggle.setVisible(true);
			dialog.selectionMode = !dialog.selectionMode;
			dialog.applySelectionMode();
		} else if (dialog.selectionMode && dialog.items != null) {
			int selected = 0;
			for (NotificationRow item : dialog.items) {
				selected = item.selected ? selected+1 : selected;
			}
			// Zero ticked rows means the second click cancels selection mode and reverses the
			// slide back to x 1450.
			if (selected == 0) {
				dialog.selectModeButton.addAction(Actions.moveTo(1450, 665, 0.3f));
				dialog.autoDeleteToggle.setVisible(false);
				dialog.selectModeButton.setFlipped(false);
				dialog.selectionMode = !dialog.selectionMode;
				dialog.applySelectionMode();
			} else {
				dialog.selectedIds = "";
				for (NotificationRow item : dialog.items) {
					if (item.selected) {
						// For example, ticked rows with types 4 and 7 give "4,7,", trimmed below
						// to "4,7". MailDialog.goBack later sends this string.
						dialog.selectedIds += item.type + ",";
					}
					if (item.viewed == false) dialog.unreadCount--;
				}
				// At least one row is ticked here, so the string ends in a comma to trim.
				dialog.selectedIds = dialog.selectedIds.substring(0, dialog.selectedIds.length() - 1);
				dialog.dimmer.setVisible(true);
				dialog.dimmer.addAction(
						Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));
				dialog.footer.setVisible(true);
				Interpolation.Swing inertia = Interpolation.swing;
				// The footer starts at y = designHeight, above the screen, so this move slides it
				// down into view.
				dialog.footer.addAction(Actions.moveTo(0, 0, 0.3f, inertia));
			}
		}
	}
}
