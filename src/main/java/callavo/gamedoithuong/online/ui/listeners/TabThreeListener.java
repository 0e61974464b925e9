/*
 * Handles clicks on MissionScreen's level tab, but acts only while tabLevel.isSelected() is false,
 * so clicking an already-shown tab does not rebuild it. Otherwise it flips tabLevel alone to
 * selected, sets currentTab to 3, then clears the content and rebuilds it through buildLevelTab.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabThreeListener extends ClickListener {
    final MissionScreen owner;

    TabThreeListener(final MissionScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        super.clicked(evt, x, y);
        if (!owner.tabLevel.isSelected()) {
            owner.tabTask.setFlipped(false);
            owner.tabList.setFlipped(false);
            owner.tabLevel.setFlipped(true);
            owner.tabReward.setFlipped(false);

            owner.currentTab = 3;
            owner.clearTabContent();

            owner.buildLevelTab();
        }
    }
}
