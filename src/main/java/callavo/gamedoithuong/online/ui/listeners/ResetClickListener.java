/*
 * Resets ChallengeScreen's option choice to type 0 and flips the first option on, refreshing the
 * section that matches the current mode.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetClickListener extends ClickListener {
	final ChallengeScreen panel;

	ResetClickListener(ChallengeScreen panel) {
		this.panel = panel;
	}

	public void clicked(InputEvent event, float x, float y) {
		// Modes 2 and 3 rebuild their section with selectedType already 0. Mode 1 only posts an
		// empty status with code 3, and other modes rebuild nothing.
		if (panel.mode == 2) {
			panel.selectedType = 0;
			panel.buildListSection();
		}
		if (panel.mode == 1) {
			panel.showStatus("", 3);
		}
		if (panel.mode == 3) {
			panel.selectedType = 0;
			panel.buildGridSection();
		}
		// Set again so modes that matched none of the branches above also end at type 0.
		panel.selectedType = 0;
		panel.firstOption.setFlipped(true);
		panel.secondOption.setFlipped(false);
		panel.thirdOption.setFlipped(false);
	}
}
