/*
 * Click handler for the chat text field: each tap hands the field this listener was built with to
 * TaiXiuDialog.getInstance().openInput.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatFieldFocusListener extends ClickListener {

    final ChatPanel chatPanel;
    /**
     * This is the same TextField that ChatPanel's constructor adds this listener to.
     */
    final TextField field;

    ChatFieldFocusListener(ChatPanel chatpanel, TextField textField) {
        chatPanel = chatpanel;
        field = textField;
	}

    @Override
    public void clicked(InputEvent event, float f, float f1) {
        super.clicked(event, f, f1);
        TaiXiuDialog.getInstance().openInput(field);
	}
}
