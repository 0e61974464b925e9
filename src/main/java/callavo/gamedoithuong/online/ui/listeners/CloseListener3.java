/*
 * Close button handler that routes through setOpen(false, true), which removes top banners and
 * overlay windows and then disposes the dialog's window.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener3 extends ClickListener {
    final EventDialog owner;

    CloseListener3(EventDialog eventsWindow) {
        owner = eventsWindow;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setOpen(false, true);
    }
}
