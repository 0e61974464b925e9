/*
 * Selects the first of three sub-tabs: tabOne is flipped on and the other two off, subState
 * becomes 1, and buildSafeContent rebuilds the area below the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TabSelectFirstListener extends ClickListener {
    final AccountScreen panel;
    TabSelectFirstListener(final AccountScreen panel) {
        this.panel = panel;
    }
    
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        panel.tabOne.setFlipped(true);
        panel.tabTwo.setFlipped(false);
        panel.tabThree.setFlipped(false);
        panel.subState = 1;
        panel.clearContentExceptTabs();
        panel.buildSafeContent();
    }
}
