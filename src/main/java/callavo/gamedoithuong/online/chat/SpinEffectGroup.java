package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * Shows a ball with a light circle and an effect image rotating around it for a limited number of
 * frames.
 */
public class SpinEffectGroup extends Group {

    private Image ball;
    private int duration;


    private Image lightCircle, ballEffect;
    private boolean spinning = false;
    private float elapsed = 0;
    private float angleLeft = 0;
    private float angleRight = 0;

    public SpinEffectGroup(Image ball, int width, int height, int duration) {
        // Set the dimensions and origin of the effect group
        this.setWidth(width);
        this.setHeight(height);
        // Integer division. For example, a width of 101 gives an origin x of 50.
        this.setOrigin(width / 2, height / 2);

        // Add the ball image to the effect group and center it
        this.ball = ball;
        this.ball.setPosition(this.getWidth() / 2 - this.ball.getWidth() / 2, this.getHeight() / 2 - this.ball.getHeight() / 2);

        this.addActor(this.ball);
        this.duration = duration;
    }

    /**
     * The effect images are created once. Later calls re-add the same actors, which moves them to
     * the top rather than duplicating them. They stay hidden until the first act frame.
     */
    public void startEffect() {
        // Initialize effect images if not already done
        if (lightCircle == null) {
            lightCircle = Assets.getImage("minigame/light_circle_2");
            ballEffect = Assets.getImage("dragonball/db-dball-effect");
            lightCircle.setPosition(this.getWidth() / 2 - lightCircle.getWidth() / 2, this.getHeight() / 2 - lightCircle.getHeight() / 2);
            ballEffect.setPosition(this.getWidth() / 2 - ballEffect.getWidth() / 2, this.getHeight() / 2 - ballEffect.getHeight() / 2);
            ballEffect.setOrigin(Align.center);
            lightCircle.setOrigin(Align.center);
            lightCircle.setScale(1.2f);
            lightCircle.setVisible(false);
            ballEffect.setVisible(false);
        }
        // Add the effect images to the group
        this.addActor(ballEffect);
        this.addActor(lightCircle);

        // Start the spinning effect
        spinning = true;
        angleLeft = 0;
        angleRight = 0;

        ball.toFront();
        elapsed = 0;
    }

    @Override
    public void act(float delta) {
        // Update method, called every frame
        if (spinning) {
            // Update the rotation angles for the effects
            if (!lightCircle.isVisible()) {
                lightCircle.setVisible(true);
                ballEffect.setVisible(true);
                // Final z-order from bottom to top: ballEffect, ball, lightCircle.
                ball.toFront();
                lightCircle.toFront();
            }
            // 6° per frame in opposite directions. At 60 frames per second that is 360°/s.
            angleLeft -= 6;
            angleRight += 6;
            lightCircle.setRotation(angleLeft);
            ballEffect.setRotation(angleRight);
            // Check if the spinning time has elapsed and stop the effect
            if (elapsed > BallGameScene.timing.panelWidth) {
                lightCircle.setVisible(false);
                ballEffect.setVisible(false);
                spinning = false;
            }
        }
        // Counts frames, not seconds
        elapsed += 1;
    }
}
