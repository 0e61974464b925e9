/*
 * History-dialog click handler that hides the on-screen keyboard through libGDX input; it reads
 * nothing from its owner.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener extends ClickListener {
    final HistoryDialog owner;

    KeyboardHideListener(final HistoryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
