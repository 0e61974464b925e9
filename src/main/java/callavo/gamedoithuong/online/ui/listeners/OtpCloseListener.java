/*
 * Close-icon handler for the OTP dialog. It makes the same hideWindow("", false, true) call as the
 * info dialog's close icon, so both variants share one teardown path.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OtpCloseListener extends ClickListener {
    final TransactionDialog owner;

    OtpCloseListener(TransactionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.hideWindow("", false, true);
    }
}
