/*
 * Plays a camera-shot effect on the owner's overlay stage: a full-screen background, a centered
 * shot image and a quick pulse on the camera button, followed by ShotEffectFinisher for cleanup.
 * The static sceneReady flag acts as a 2 s lock. It is set when a shot starts and cleared by
 * ShotCooldownReset, so runs within that window do nothing.
 */
package callavo.gamedoithuong.online.lobby;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;
import callavo.gamedoithuong.online.AppConfig;

class ShotEffectStarter implements Runnable {
    final CameraClickListener screen;
    final boolean isFinal;

    ShotEffectStarter(CameraClickListener screen, boolean isFinal) {
        this.screen = screen;
        this.isFinal = isFinal;
    }

    @Override
    public void run() {
        try {
            if (!AbstractGameScreen.sceneReady) {
                Image background = new Image(Assets.getPatchDrawable("bg-shot"));
                background.setWidth(AppConfig.designWidth);
                background.setHeight(AppConfig.designHeight);
                background.setPosition(0.0F, 0.0F);
                this.screen.owner.overlayStage.addActor(background);
                Image shotImage = new Image(Assets.instance.skin.getDrawable("shot"));
                // The centered origin makes the 4x scale grow around the image's middle, so
                // placing its unscaled box at screen center keeps it centered.
                shotImage.setOrigin(1);
                shotImage.setScale(4.0F);
                shotImage.setPosition(AppConfig.designWidth / 2.0F - shotImage.getWidth() / 2.0F, AppConfig.designHeight / 2.0F - shotImage.getHeight() / 2.0F);
                this.screen.owner.overlayStage.addActor(shotImage);
                this.screen.owner.cameraButton.setOrigin(1);
                // Scales to 0.9 and back, 0.05 s each way, so cleanup runs about 0.1 s after the
                // start.
                this.screen.owner.cameraButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F), Actions.run(new ShotEffectFinisher(this, background, shotImage))));
                AbstractGameScreen.sceneReady = true;
                this.screen.owner.cameraButton.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new ShotCooldownReset(this))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
