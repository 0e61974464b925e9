/*
 * Window-wide click handler that hides the on-screen keyboard. The count is reset to zero after
 * each click, so it is 1 at every check and each click hides the keyboard.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TapCounterListener extends ClickListener {
    final BetDialog owner;

    TapCounterListener(final BetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        ++this.owner.tapCount;
        if (this.owner.tapCount == 1) {
            Gdx.input.setOnscreenKeyboardVisible(false);
        }

        this.owner.tapCount = 0;
    }
}
