/*
 * Click handler for NewsPanel's Tt tab: it locks all three tabs, pulses the Tt tab, marks only Tt
 * active, sets selectedTab to 2 and rebuilds the list.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class TtTabListener extends ClickListener {

    final NewsPanel owner;

    TtTabListener(NewsPanel newsPanel) {
        this.owner = newsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The tabs stay untouchable until rebuildList enables them again at its end.
        owner.skTab.setTouchable(Touchable.disabled);
        owner.ttTab.setTouchable(Touchable.disabled);
        owner.hdTab.setTouchable(Touchable.disabled);
        owner.ttTab.setOrigin(Align.center);
        // Shrinks to 0.9 and back, 0.05 s each way, around the centre set just above.
        owner.ttTab.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        owner.skTab.setActive(false);
        owner.ttTab.setActive(true);
        owner.hdTab.setActive(false);
        owner.selectedTab = 2;
        owner.rebuildList();

    }
}
