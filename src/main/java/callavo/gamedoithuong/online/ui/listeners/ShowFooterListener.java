/*
 * Handles the detail view's delete button by fading the dimmer to 70% over 0.3 s and swinging the
 * confirmation footer down from above the screen to y 0.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowFooterListener extends ClickListener {
	final MailDialog dialog;

	ShowFooterListener(MailDialog mailDialog) {
		dialog = mailDialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The alpha is reset to 0 before fading, so a repeat click replays the fade instead of
		// starting from the earlier opacity.
		dialog.dimmer.setVisible(true);
		dialog.dimmer.addAction(
				Actions.sequence(Actions.alpha(0f), Actions.alpha(0.7f, 0.3f)));
		dialog.footer.setVisible(true);
		Interpolation.Swing inertia = Interpolation.swing;
		dialog.footer.addAction(Actions.moveTo(0, 0, 0.3f, inertia));
	}
}
