/*
 * Handles clicks on the hidden attach label by running only ClickListener's base click handling.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NoOpListener extends ClickListener {
	final MailDialog dialog;

	NoOpListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}
}
