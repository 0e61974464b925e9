/*
 * Activates LobbyScreen's Cn top tab, calls requestModeB, shows the game tab list and fades
 * cardTable out over 0.3 seconds. Clicking while Cn is already active does nothing.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.FlipButton;

class TabThreeClickListener extends ClickListener {
    final LobbyScreen owner;
    TabThreeClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        if (!owner.topTabCn.isActive()) {
            owner.topTabDg.setFlipped(false);
            owner.topTabCt.setFlipped(false);
            owner.topTabCn.setFlipped(true);
            owner.requestModeB();
            owner.gameTabScrollPane.setVisible(true);
            owner.cardTable.addAction(Actions.alpha(0f, 0.3f));
            // If no entry in tabsById is active, the entry at selectedGameId gets its images
            // flipped; null slots are skipped in the scan, but selectedGameId must be a valid
            // index whose entry is not null.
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
