/*
 * Draws a result icon. While active, it swaps to a winning image that pulses in size, with a light
 * circle and a frame spinning behind it. Each draw call advances both rotations and the pulse, so
 * the speed follows the frame rate. Clearing active puts every part back at rest on the next draw.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class ResultAnimation extends Group {
    private boolean active = false;

    private float pulseScale = 1f;
    private boolean pulseGrowing = true;
    /**
     * In degrees, lowered by 1 each frame, so the circle turns the opposite way from the frame at
     * half the frame's speed.
     */
    private float circleRotation = 0f;
    private float frameRotation = 0f;
    private Image lightCircle;
    private Image frameImage;
    private Image normalImage;
    private Image winImage;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        circleRotation -= 1;
        frameRotation += 2;

        if (isActive()) {
            normalImage.setVisible(false);
            winImage.setVisible(true);

            lightCircle.setRotation(circleRotation);
            lightCircle.setVisible(true);

            frameImage.setRotation(frameRotation);
            frameImage.setVisible(true);

            // When pulseGrowing is true the scale shrinks. It steps 0.01 per frame, turns upward
            // below 0.5 and downward again near 0.95, taking roughly 50 frames each way.
            if (pulseGrowing) pulseScale -= 0.01f;
            else pulseScale += 0.01f;
            winImage.setScale(pulseScale);

            if (pulseScale >= 0.95f) pulseGrowing = true;
            else if (pulseScale < 0.5f) pulseGrowing = false;
        } else {
            // Reset on every inactive frame, so a later activation starts at full size with both
            // rotations at 0.
            pulseScale = 1f;
            pulseGrowing = true;

            normalImage.setVisible(true);
            winImage.setVisible(false);

            lightCircle.setVisible(false);

            frameImage.setVisible(false);

            winImage.setScale(1f);

            circleRotation = 0;
            frameRotation = 0;
        }
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ResultAnimation(String normalImgName, String winImgName) {
        lightCircle = new Image(Assets.instance.skin.getDrawable("mini/light_circle"));
        // Centre origins make rotation and scaling happen around each image's middle.
        lightCircle.setOrigin(Align.center);
        // Added before the icons, so the circle and the frame draw behind them.
        addActor(lightCircle);
        lightCircle.setPosition(-95, -130);
        lightCircle.setVisible(false);
        // Untouchable, so touches pass through to the icons.
        lightCircle.setTouchable(Touchable.disabled);

        frameImage = new Image(Assets.instance.skin.getDrawable("mini/db-phom-thang-bg"));
        frameImage.setOrigin(Align.center);
        addActor(frameImage);
        frameImage.setPosition(-100, -140);
        frameImage.setVisible(false);
        frameImage.setTouchable(Touchable.disabled);

        normalImage = new Image(Assets.instance.skin.getDrawable(normalImgName));
        addActor(normalImage);

        winImage = new Image(Assets.instance.skin.getDrawable(winImgName));
        addActor(winImage);

        normalImage.setOrigin(Align.center);
        winImage.setOrigin(Align.center);

        // Offset from the normal image, which stays at the group's origin.
        winImage.setPosition(-10, -7);

        winImage.setVisible(false);
    }
}
