/*
 * On each click of the toggle button, swaps the chat panel's bottom strip between the emoji bar
 * and the quick-message tabs. The panel's expanded flag and the button's front image are the
 * shared state.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatToggleListener extends ClickListener {
    final ChatPanel chatPanel;
    final DragonBallScreen parent;

    ChatToggleListener(ChatPanel chatPanel1, DragonBallScreen parent1) {
        this.chatPanel = chatPanel1;
        this.parent = parent1;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);

        // The host's chatBox is turned off first, as the text field's listener also does.
        this.parent.chatBox.setActive(false, 0);
        this.chatPanel.toggleButton.setOrigin(28.0f, 23.0f);
        // The front takes the old flag value and the flag flips afterwards. Starting from true,
        // the first click shows the front and the emoji bar; the next brings back the tabs.
        this.chatPanel.toggleButton.setFrontVisible(this.chatPanel.expanded);
        this.chatPanel.expanded = !this.chatPanel.expanded;
        if (this.chatPanel.toggleButton.isFrontVisible()) {
            this.chatPanel.emojiBackground.setVisible(true);
            // toFront keeps the shown strip above the hidden one, since both occupy the same area.
            this.chatPanel.emojiBackground.toFront();
            this.chatPanel.emojiPane.setVisible(true);
            this.chatPanel.emojiPane.toFront();
            this.chatPanel.tabPane.setVisible(false);
            this.chatPanel.tabBackground.setVisible(false);
        } else {
            this.chatPanel.emojiPane.setVisible(false);
            this.chatPanel.emojiBackground.setVisible(false);
            this.chatPanel.tabBackground.setVisible(true);
            this.chatPanel.tabBackground.toFront();
            this.chatPanel.tabPane.setVisible(true);
            this.chatPanel.tabPane.toFront();
        }
    }
}
