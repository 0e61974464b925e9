/*
 * Click handler that passes every click to owner.show(false, true), without calling super.clicked
 * and without touching the tab flags.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstTabListener extends ClickListener {
    final WalletWindow owner;

    FirstTabListener(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.show(false, true);
    }
}
