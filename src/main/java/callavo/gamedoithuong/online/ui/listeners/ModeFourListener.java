/*
 * Switches the account screen to state 4: it sets screenState, clears the content and type
 * buttons, builds the OTP form, then builds the tabs after the state is set.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFourListener extends ClickListener {
    final AccountScreen owner;

    ModeFourListener(final AccountScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.owner.screenState = 4;
        this.owner.clearContent();
        this.owner.clearTypeButtons();
        this.owner.buildOtpForm();
        this.owner.buildTabs();
    }
}
