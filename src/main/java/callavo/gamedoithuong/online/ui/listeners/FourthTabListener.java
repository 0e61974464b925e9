/*
 * Switches the owning WalletWindow to the detail panel on click. It flips only thirdTab, records
 * tab index 3, and removes decorations before buildDetailPanel runs. The whole switch is skipped
 * while thirdTab.isActive() returns true.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FourthTabListener extends ClickListener {
    final WalletWindow owner;

    FourthTabListener(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!owner.thirdTab.isActive()) {
            owner.firstTab.setFlipped(false);
            owner.secondTab.setFlipped(false);
            owner.thirdTab.setFlipped(true);
            owner.tab = 3;
            owner.removeDecorations();
            owner.buildDetailPanel();
        }
    }
}
