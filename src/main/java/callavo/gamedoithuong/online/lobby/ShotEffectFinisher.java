/*
 * Ends one shot effect started by ShotEffectStarter. It removes the effect's overlay images. Then,
 * depending on ScreenTransitionGame.mode and the starter's isFinal flag, it shows the chat
 * background and a notice.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.concurrent.TimeUnit;

import callavo.gamedoithuong.online.ScreenTransitionGame;

class ShotEffectFinisher implements Runnable {
    final ShotEffectStarter starter;
    final Image background;
    final Image shotImage;

    ShotEffectFinisher(ShotEffectStarter starter, Image background, Image shotImage) {
        this.starter = starter;
        this.background = background;
        this.shotImage = shotImage;
    }

    @Override
    public void run() {
        // Non-final shots call onReady on the owner's gameApp before any cleanup.
        if(!starter.isFinal) {
            starter.screen.owner.gameApp.onReady();
        }

        if(background != null) {
            background.addAction(Actions.removeActor());
        }

        if(shotImage != null) {
            shotImage.addAction(Actions.removeActor());
        }

        // From mode 23 upward, only a final shot shows the chat background and notice; below 23,
        // every shot does.
        if(ScreenTransitionGame.mode >= 23) {
            if(starter.isFinal) {
                starter.screen.owner.showChatBackground();
                // The notice text is the current epoch time cut down to whole seconds.
                starter.screen.owner.showNotice("" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            }
        } else {
            starter.screen.owner.showChatBackground();
            starter.screen.owner.showNotice("" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        }

    }
}
