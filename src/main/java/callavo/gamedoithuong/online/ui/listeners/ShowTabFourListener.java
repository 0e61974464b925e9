/*
 * Switches MissionScreen to the reward tab on every click. It flips only tabReward to the selected
 * face, sets currentTab to 4, clears the tab content and rebuilds it with buildRewardTab, even
 * when that tab is already showing.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowTabFourListener extends ClickListener {
    final MissionScreen owner;

    ShowTabFourListener(final MissionScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);

        owner.tabTask.setFlipped(false);
        owner.tabList.setFlipped(false);
        owner.tabLevel.setFlipped(false);
        owner.tabReward.setFlipped(true);
        owner.currentTab = 4;
        owner.clearTabContent();

        owner.buildRewardTab();
    }
}
