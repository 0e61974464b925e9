/*
 * Sends a quick-message tab's label text through ChatPanel.sendText when the tab is clicked.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ui.TextButton;

class ChatTabListener extends ClickListener {
    final TextButton tab;
    final ChatPanel chatPanel;


    ChatTabListener(ChatPanel p, TextButton tab1) {
        this.chatPanel = p;
        this.tab = tab1;

    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        // Origin 1 is Align.center, which moves the tab's pivot to its middle before the text is
        // sent.
        this.tab.setOrigin(1);
        chatPanel.sendText(this.tab.getText());
    }
}
