/*
 * Handles clicks on MissionScreen's reward tab, but acts only while tabReward.isSelected() is
 * false, so clicking an already-shown tab does not rebuild it. Otherwise it flips tabReward alone
 * to selected, sets currentTab to 4, then clears the content and rebuilds it through
 * buildRewardTab.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabFourListener extends ClickListener {
    final MissionScreen owner;

    TabFourListener(final MissionScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        if (!owner.tabReward.isSelected()) {
            owner.tabTask.setFlipped(false);
            owner.tabList.setFlipped(false);
            owner.tabLevel.setFlipped(false);
            owner.tabReward.setFlipped(true);
            owner.currentTab = 4;
            owner.clearTabContent();

            owner.buildRewardTab();
        }
    }
}
