/*
 * Highlight effect around a centre image fixed at 190 by 190. startAnimation attaches two light
 * rings and restarts the counters. act then spins the rings in opposite directions, six degrees
 * per frame, until frameCount passes DragonScene.sharedEffects.lineInterval, and then hides them.
 * The rings are loaded on the first start and reused after that.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

public class RotatingLight extends Group {
    private Image centerImage;
    private boolean active = false;
    private float frameCount = 0;
    private Image lightCircle2;
    private Image lightCircle;
    private float rotationA = 0;
    private float rotationB = 0;
    private int duration;

    public RotatingLight(Image centerImage, int width, int height, int duration) {
        super();
        setWidth(width);
        setHeight(height);
        // Integer division centres the origin; odd sizes lose half a unit, e.g. a width of 301
        // gives 150.
        setOrigin(width / 2, height / 2);
        this.centerImage = centerImage;
        this.centerImage.setWidth(190);
        this.centerImage.setHeight(190);
        this.centerImage.setPosition(getWidth() / 2 - centerImage.getWidth() / 2, getHeight() / 2 - centerImage.getHeight() / 2);


        addActor(this.centerImage);
        this.duration = duration;
    }

    public void startAnimation() {
        // First start only: loads both rings, centres them, scales them to 0.85 about their
        // centres and hides them until act shows them.
        if (lightCircle2 == null) {
            lightCircle2 = Assets.getImage("minigame/light_circle_2");
            lightCircle = Assets.getImage("mini/light_circle");

            lightCircle2.setPosition(getWidth() / 2 - lightCircle2.getWidth() / 2, getHeight() / 2 - lightCircle2.getHeight() / 2);
            lightCircle.setPosition(getWidth() / 2 - lightCircle.getWidth() / 2, getHeight() / 2 - lightCircle.getHeight() / 2);

            lightCircle.setOrigin(Align.center);
            lightCircle2.setOrigin(Align.center);

            lightCircle.setScale(0.85f);
            lightCircle2.setScale(0.85f);

            lightCircle2.setVisible(false);
            lightCircle.setVisible(false);

        }

        // Each start re-adds the rings at the top of the child order, so the centerImage.toFront
        // call below is needed to keep the centre image above them.
        addActor(lightCircle);
        addActor(lightCircle2);

        active = true;
        rotationA = 0;
        rotationB = 0;
        centerImage.toFront();
        frameCount = 0;

    }

    @Override
    public void act(float delta) {
        if (active) {

            if (!lightCircle2.isVisible()) {
                lightCircle2.setVisible(true);
                lightCircle.setVisible(true);
            }

            // With a lineInterval of 30, a run rotates the rings on frames where frameCount is 0
            // to 31, so each turns 6 × 32 = 192 degrees before hiding.
            rotationA -= 6;
            rotationB += 6;
            lightCircle2.setRotation(rotationA);
            lightCircle.setRotation(rotationB);
            // Stops after sharedEffects.lineInterval frames. frameCount keeps counting while idle
            // and is reset only by startAnimation.
            if (this.frameCount > DragonScene.sharedEffects.lineInterval) {
                lightCircle2.setVisible(false);
                lightCircle.setVisible(false);
                active = false;
            }
        }
        this.frameCount++;
    }
}
