/*
 * Closes the chat dialog on click, first clearing the shared chatOpen flag and then hiding the
 * dialog.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {
    final ChatDialog screen;

    DismissListener(ChatDialog dialog) {
        this.screen = dialog;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public void clicked(InputEvent event, float x, float y) {
        // The flag is static, so it belongs to the whole class, not to this dialog alone.
        ChatDialog.chatOpen = false;
        this.screen.show(false, true, 0);
    }
}
