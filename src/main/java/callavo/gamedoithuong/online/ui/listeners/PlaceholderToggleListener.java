package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class PlaceholderToggleListener extends ChangeListener {
	final KeyboardHelper panel;

	PlaceholderToggleListener(KeyboardHelper panel) {
		this.panel = panel;
	}

	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		// Whitespace-only text counts as empty: the placeholder shows and the clear button hides.
		// Any other text swaps the two.
		if (this.panel.mainField.getText().trim().toString().length() != 0) {
			this.panel.placeholderLabel.setVisible(false);
			this.panel.clearButton.setVisible(true);
		} else {
			this.panel.clearButton.setVisible(false);
			this.panel.placeholderLabel.setVisible(true);
		}
	}
}
