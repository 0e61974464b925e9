/*
 * Click listener that hides its ContactFormDialog by calling setWindowShown(false, true), which
 * strips the stages and tears the window down.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener2 extends ClickListener {
    final ContactFormDialog dialog;

    CloseClickListener2(ContactFormDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.setWindowShown(false, true);
    }
}
