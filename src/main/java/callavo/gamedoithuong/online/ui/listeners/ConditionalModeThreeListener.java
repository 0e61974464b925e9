/*
 * Moves the account screen to state 3 and builds the phone form with tabB flipped, but only when
 * GameConfig allows it. A pendingIndex of 1 always switches and also hides the tab bar glow. A
 * pendingIndex of 0 switches only when tickCount is 1 and otherwise shows the wdp-mes1 toast. Any
 * other pendingIndex does nothing.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConditionalModeThreeListener extends ClickListener {
    final AccountScreen screen;

    ConditionalModeThreeListener(AccountScreen screen) {
        this.screen = screen;
    }

    public void clicked(InputEvent event, float coord_x, float coord_y) {
        super.clicked(event, coord_x, coord_y);
        if (GameConfig.pendingIndex == 1) {
            this.screen.tabBar.setGlowVisible(false);
            this.screen.tabA.setFlipped(false);
            this.screen.tabB.setFlipped(true);
            this.screen.tabC.setFlipped(false);

            this.screen.screenState = 3;
            this.screen.clearContent();
            this.screen.buildPhoneForm();
        } else if (GameConfig.pendingIndex == 0) {
            // Unlike the pendingIndex 1 branch, this path leaves the tab bar glow as it is.
            if (GameConfig.tickCount == 1) {
                this.screen.tabA.setFlipped(false);
                this.screen.tabB.setFlipped(true);
                this.screen.tabC.setFlipped(false);

                this.screen.screenState = 3;
                this.screen.clearContent();
                this.screen.buildPhoneForm();
                return;
            }
            // The toast uses 100, 770 and true, as every toast in these listeners does.
            this.screen.session.showToast(Assets.getString("wdp-mes1"), 100, 770, true);
            return;
        }
    }
}
