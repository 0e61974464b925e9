package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;

/**
 * When an image in a ChatPanel is clicked, sends the image actor's name as a message through the
 * shared network sender. It then hides the owning panel's emoji scroll pane and its background.
 */
class ImageClickListener extends ClickListener {
    final ChatPanel owner;
    final Image image;

    ImageClickListener(ChatPanel chatPanel, Image image1) {
        super();
        this.owner = chatPanel;
        this.image = image1;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        ScreenTransitionGame.NetworkSender
                .send(RequestFactory.buildSendMessage(30L, image.getName(), 1));
        owner.emojiScrollPane.setVisible(false);
        owner.emojiBackground.setVisible(false);
    }
}
