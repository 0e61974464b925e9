/*
 * Switches the account screen to state 2 by the same steps as ModeTwoListener: set screenState,
 * clear content and type buttons, build the back button, then the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeTwoAltListener extends ClickListener {
    final AccountScreen owner;

    ModeTwoAltListener(final AccountScreen owner) {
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
