/*
 * Click handler that hides the MessageDialog it was built with, using the animated fade-out of
 * toggleWindow.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseDialogListener4 extends ClickListener {
    final MessageDialog dialog;

    CloseDialogListener4(MessageDialog container) {
        dialog = container;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.toggleWindow("", false, true);
    }
}
