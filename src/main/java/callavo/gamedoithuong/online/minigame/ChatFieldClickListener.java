/*
 * Handles a tap on the chat text field by switching off the screen's chatPanel2 and then handing
 * this field to the screen through attachTextField.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatFieldClickListener extends ClickListener {
    final ChatPanel panel;
    final MiniGameScreen screen;
    final TextField input;

    ChatFieldClickListener(ChatPanel chatPanel, MiniGameScreen miniGameScreen, TextField textField) {
        super();
        panel = chatPanel;
        screen = miniGameScreen;
        input = textField;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The emoji toggle does the same deactivation first, so either control closes chatPanel2
        // before changing the chat area.
        screen.chatPanel2.setActive(false, 0);
        screen.attachTextField(input);
    }
}
