/*
 * Switches LobbyScreen's top tabs to Dg when it is not already active: flips Dg on and the other
 * two off, calls requestModeC, hides gameTabScrollPane and fades cardTable in over 0.3 seconds.
 */
package callavo.gamedoithuong.online.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabOneClickListener extends ClickListener {
    final LobbyScreen owner;
    TabOneClickListener(LobbyScreen owner) { this.owner = owner; }
    @Override public void clicked(InputEvent event, float x, float y) {
        if (!owner.topTabDg.isActive()) {
            owner.topTabDg.setFlipped(true);
            owner.topTabCt.setFlipped(false);
            owner.topTabCn.setFlipped(false);
            owner.requestModeC();
            owner.gameTabScrollPane.setVisible(false);
            owner.cardTable.addAction(Actions.alpha(1f, 0.3f));
        }
    }
}
