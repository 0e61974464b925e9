/*
 * Switches MissionScreen to its task tab. It flips the task tab on and the list, level and reward
 * tabs off, then rebuilds the content.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenClickListener extends ClickListener {
	final MissionScreen owner;

	OpenClickListener(MissionScreen owner) {
		this.owner = owner;
	}

	public void clicked(InputEvent e, float x, float y) {
		super.clicked(e, x, y);
		// Clicking the task tab while it is already selected does nothing, so its content is not
		// rebuilt.
		if (!owner.tabTask.isSelected()) {
			owner.tabTask.setFlipped(true);
			owner.tabList.setFlipped(false);
			owner.tabLevel.setFlipped(false);
			owner.tabReward.setFlipped(false);
			// currentTab 1 marks the task tab; the content is cleared before buildTaskTab so old
			// tab actors are not left behind.
			owner.currentTab = 1;
			owner.clearTabContent();
			owner.buildTaskTab();
		}
	}
}
