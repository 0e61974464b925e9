package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener2 extends ClickListener {
	final AccountScreen panel;
	CloseDialogListener2(final AccountScreen panel) {
		this.panel = panel;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		// Hides this window and then brings the session's activation panel into view.
		panel.showWindow(false, true);
		panel.session.shopPanel.show(true, true, true);
	}
}
