/*
 * Handles the reward button of a message whose name holds "|"-separated parts. It closes the mail
 * dialog and opens the owner's bet panel filled from those parts.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RewardListener extends ClickListener {
	final MailDialog dialog;

	final String[] val;

	RewardListener(MailDialog mailDialog, String[] name) {
		dialog = mailDialog;
		val = name;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.attachButton
				.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		try {
			dialog.viewState = 1;
			dialog.show(false, true);

			// Update bet panel state
			dialog.owner.betPanel.selectedIndex = Integer.parseInt(val[3]);
			dialog.owner.betPanel.show(true, true, false);
			dialog.owner.betPanel.setInputTexts(val[1], val[2]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
