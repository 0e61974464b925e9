/*
 * Close-button handler for ChatPanel: it marks the panel closed, and through setOpen this starts
 * the shrink-and-slide-back animation. It then tells the singleton dialog's chat tab to move right
 * and become inactive.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatCloseListener extends ClickListener {

    final ChatPanel chatPanel;

    ChatCloseListener(ChatPanel chatpanel) {
        chatPanel = chatpanel;
	}

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        super.clicked(inputevent, f, f1);
        chatPanel.setOpen(false);
        TaiXiuDialog.getInstance().chatTab.setMovingRight(true);
        TaiXiuDialog.getInstance().chatTab.setActive(false, 0);
	}
}
