/*
 * On click, opens the overlay controller's keyboard for the chat input field. It passes the index
 * fixed when this listener was made and the current seat index.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class SelectItemListener2 extends ClickListener {
    final ChatDialog screen;
    final int index;

    SelectItemListener2(ChatDialog dialog, int i) {
        this.screen = dialog;
        // The index is fixed per listener, so each item keeps its own value.
        this.index = i;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.overlayController.showKeyboard(true, true, this.screen.inputField, this.index, GameConfig.seatIndex);
    }
}
