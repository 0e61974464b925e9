/*
 * Handles the send button: it trims the dialog's input, ignores blank text, stores the name in the
 * dialog and sends a user search request.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model.RequestFactory;
import static callavo.gamedoithuong.online.ScreenTransitionGame.NetworkSender;

class SendClickListener extends ClickListener {
	final InputDialog dialog;

	SendClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		try {
			String friend = dialog.inputField.getText().trim();
			if (!dialog.inputField.getText().trim().equals("")) {

				// The name is stored before sending, so the dialog keeps it even if send throws;
				// the catch only prints the error.
				dialog.setText(friend);
				NetworkSender.send(RequestFactory.buildSearchUser(friend));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
