/*
 * Runnable for an action sequence that hides an image at once and queues its removal from its
 * parent, so it stops drawing before the removal action runs.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class HideImageRunnable implements Runnable {
    final AbstractGameScreen screen;
    final Image image;

    HideImageRunnable(AbstractGameScreen screen, Image image) {
        this.screen = screen;
        this.image = image;
    }

    @Override
    public void run() {
        this.image.setVisible(false);
        this.image.addAction(Actions.removeActor());
    }
}
