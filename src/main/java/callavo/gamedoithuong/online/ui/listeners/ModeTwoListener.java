/*
 * Switches the account screen to state 2: sets screenState, clears content and type buttons,
 * builds the back button, then rebuilds the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeTwoListener extends ClickListener {
    final AccountScreen owner;

    ModeTwoListener(final AccountScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.owner.screenState = 2;
        this.owner.clearContent();
        this.owner.clearTypeButtons();
        this.owner.buildBackButton();
        this.owner.buildTabs();
    }
}
