/*
 * Runs the same flow as TabThreeClickListener for the Ct tab, but calls requestModeA instead;
 * clicks while Ct is active are ignored.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class TabTwoClickListener extends ClickListener {
    final LobbyScreen owner;
    TabTwoClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        if (!owner.topTabCt.isActive()) {
            owner.topTabDg.setFlipped(false);
            owner.topTabCt.setFlipped(true);
            owner.topTabCn.setFlipped(false);
            owner.requestModeA();
            owner.gameTabScrollPane.setVisible(true);
            owner.cardTable.addAction(Actions.alpha(0f, 0.3f));
            // The loop scans every tabsById slot and skips nulls; only when none is active does
            // tabsById[selectedGameId] get setImagesFlipped(true), which throws if that slot is
            // null or the index is out of range.
            boolean allInactive = true;
            for (int i = 0; i < owner.tabsById.length; i++) {
                FlipButton tab = owner.tabsById[i];
                if (tab != null && tab.isActive()) {
                    allInactive = false;
                }
            }
            if (allInactive) owner.tabsById[owner.selectedGameId].setImagesFlipped(true);
        }
    }
}
