/*
 * Sends a tapped emoji as a chat message, using the image's actor name that buildEmojiBar set to
 * the emoji name, then hides the emoji bar.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EmojiClickListener extends ClickListener {
    final ChatPanel chatPanel;
    final Image emojiImage;

    EmojiClickListener(ChatPanel chatPanel1, Image emojiImage1) {
        this.chatPanel = chatPanel1;
        this.emojiImage = emojiImage1;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        super.clicked(event, x, y);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSendMessage(34L, this.emojiImage.getName(), 1));
        // Only the bar and its background are hidden. The tab row and the expanded flag stay as
        // they were, so the tabs come back on the next toggle click.
        chatPanel.emojiPane.setVisible(false);
        chatPanel.emojiBackground.setVisible(false);
    }
}
