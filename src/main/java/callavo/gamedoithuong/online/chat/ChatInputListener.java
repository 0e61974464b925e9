/*
 * Handles a tap on the chat text field by turning off the host screen's chatBox and passing the
 * field to that screen's showTextInput.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatInputListener extends ClickListener {
    final ChatPanel chatPanel;
    final DragonBallScreen parent;
    final TextField inputField;

    ChatInputListener(ChatPanel chatPanel1, DragonBallScreen parent1, TextField field) {
        this.chatPanel = chatPanel1;
        this.parent = parent1;
        this.inputField =field;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // This runs before the field is handed over, so the chatBox is already inactive when text
        // input opens.
        this.parent.chatBox.setActive(false, 0);
        this.parent.showTextInput(this.inputField);
    }
}
