/*
 * Switches the WalletWindow to the history panel on click. Only firstTab is flipped and tab
 * becomes 1, then decorations are removed before buildHistoryPanel runs. Nothing happens while
 * firstTab.isActive() returns true.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondTabListener extends ClickListener {
    final WalletWindow owner;

    SecondTabListener(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (!owner.firstTab.isActive()) {
            owner.firstTab.setFlipped(true);
            owner.secondTab.setFlipped(false);
            owner.thirdTab.setFlipped(false);
            owner.tab = 1;
            owner.removeDecorations();
            owner.buildHistoryPanel();
        }
    }
}
