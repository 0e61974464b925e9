/*
 * Switches the account screen to state 3 and builds the phone form, but only when GameConfig
 * allows it; otherwise a toast may be shown.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class ModeThreeListener extends ClickListener {
    final AccountScreen owner;

    ModeThreeListener(final AccountScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // pendingIndex 1 always opens the form. pendingIndex 0 opens it only when tickCount is 1
        // and shows a toast otherwise; any other pendingIndex does nothing.
        if (GameConfig.pendingIndex == 1) {
            this.owner.screenState = 3;
            this.owner.clearContent();
            this.owner.clearTypeButtons();
            this.owner.buildPhoneForm();
            this.owner.buildTabs();
        } else if (GameConfig.pendingIndex == 0) {
            if (GameConfig.tickCount == 1) {
                this.owner.screenState = 3;
                this.owner.clearContent();
                this.owner.clearTypeButtons();
                this.owner.buildPhoneForm();
                this.owner.buildTabs();
            } else {
                this.owner.session.showToast(Assets.getString("wdp-mes1"), 100, 770, true);
            }
        }

    }
}
