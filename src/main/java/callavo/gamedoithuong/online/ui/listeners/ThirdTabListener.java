/*
 * Switches the WalletWindow to the recharge panel on click. It flips only secondTab and sets tab
 * to 2, then clears decorations and calls buildRechargePanel. The check on secondTab.isActive()
 * gates the whole switch.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdTabListener extends ClickListener {
    final WalletWindow owner;

    ThirdTabListener(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!owner.secondTab.isActive()) {
            owner.firstTab.setFlipped(false);
            owner.secondTab.setFlipped(true);
            owner.thirdTab.setFlipped(false);
            owner.tab = 2;
            owner.removeDecorations();
            owner.buildRechargePanel();
        }
    }
}
