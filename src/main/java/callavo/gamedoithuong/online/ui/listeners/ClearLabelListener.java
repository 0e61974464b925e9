/*
 * Click handler that blanks the given label, then hides the keyboard panel and closes the
 * on-screen keyboard. The panel's typed text is never read, so nothing typed reaches the label.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearLabelListener extends ClickListener {
	final KeyboardHelper panel;
	final Label label;

	ClearLabelListener(KeyboardHelper panel, Label label) {
		this.panel = panel;
		this.label = label;
	}

	public void clicked(InputEvent event, float x, float y) {
		this.label.setText("");
		this.panel.setShown(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
