/*
 * Handles clicks on MissionScreen's list tab, but acts only while tabList.isSelected() is false,
 * so clicking an already-shown tab does not rebuild it. Otherwise it flips tabList alone to
 * selected, sets currentTab to 2, then clears the content and rebuilds it through buildListTab.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabTwoListener extends ClickListener {
    final MissionScreen owner;

    TabTwoListener(final MissionScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        if (!owner.tabList.isSelected()) {
            owner.tabTask.setFlipped(false);
            owner.tabList.setFlipped(true);
            owner.tabLevel.setFlipped(false);
            owner.tabReward.setFlipped(false);

            owner.currentTab = 2;
            owner.clearTabContent();

            owner.buildListTab();
        }
    }
}
