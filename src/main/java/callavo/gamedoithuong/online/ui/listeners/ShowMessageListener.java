/*
 * Click handler that hides the account window with animation, then asks the owner's session to
 * show a wait dialog with a localized message.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.Assets;

class ShowMessageListener extends ClickListener {
    final AccountScreen owner;

    ShowMessageListener(final AccountScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.owner.showWindow(false, true);
        this.owner.session.showWaitDialog(Assets.getString("str-nccmdx"), true, true);
    }
}
