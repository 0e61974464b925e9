/*
 * Click handler for the WalletWindow that hides the platform on-screen keyboard through Gdx.input,
 * after super.clicked lets ClickListener update its pressed state.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener4 extends ClickListener {
    final WalletWindow owner;

    HideKeyboardListener4(WalletWindow owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
