/*
 * Handles a click on the mail dialog's copy control. It gives the button a short press bounce,
 * copies the dialog's url to the app clipboard, and shows a localized toast through the dialog's
 * owner.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import callavo.gamedoithuong.online.AppClipboard;
import callavo.gamedoithuong.online.Assets;

class MenuBounceClickListener extends ClickListener {
    final MailDialog dialog;

    MenuBounceClickListener(MailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent inputEvent, float x, float y) {
        // Scales to 0.8 over 0.05 s and back to 1 over another 0.05 s, about 0.1 s in total. The
        // clipboard write does not wait for it.
        dialog.copyButton.addAction(
                Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
        AppClipboard.instance.setText(dialog.url);
        dialog.owner.showToast(Assets.getString("wdim-dct"), 100, 700, true);
    }
}
