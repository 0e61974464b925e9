/*
 * Sends the tapped emoji as a chat message, using the actor name that buildEmojiPane set to the
 * emoji name, through the same request that ChatPanel.sendText builds. It then hides the emoji
 * pane and its background. showEmoji and the emoji button are left as they were.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

class EmojiClickListener extends ClickListener {
    final ChatPanel panel;
    final Image image;

    EmojiClickListener(ChatPanel chatPanel, Image image) {
        super();
        panel = chatPanel;
        this.image = image;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ScreenTransitionGame.NetworkSender.send(RequestFactory.buildSendMessage(32L, this.image.getName(), 1));
        panel.emojiScroll.setVisible(false);
        panel.emojiBackground.setVisible(false);
    }
}
