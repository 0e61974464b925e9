/*
 * Closes the confirm dialog when its cancel button is clicked, by calling show(false, ...), and
 * then passes the active phone number and SMS syntax from GameConfig to the game's onMessage.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ConfirmCancelListener extends ClickListener {
    final ConfirmDialog owner;

    ConfirmCancelListener(final ConfirmDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent evt, final float x, final float y) {
        owner.show(false, true, false);
        owner.game.onMessage(GameConfig.activePhoneNumber, GameConfig.activeSyntaxSms);
    }
}
