/*
 * When clicked, sends the name stored on a chat image as a chat message, then hides the dialog if
 * the game is connected.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.model2.GameConfig;

class ImageNameClickListener extends ClickListener {
    final ChatDialog screen;
    final Image nameImage;

    ImageNameClickListener(ChatDialog dialog, Image image) {
        this.screen = dialog;
        this.nameImage = image;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.ClickListener
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The message text is the image's actor name, not anything drawn on it.
        this.screen.sendMessage(this.nameImage.getName());
        if (GameConfig.connected) {
            this.screen.show(false, false, 0);
        }
    }
}
