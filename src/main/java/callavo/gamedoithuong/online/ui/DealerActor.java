/*
 * Animates a dealer sprite with two looping three-frame sequences, a blink loop and a "please"
 * loop. act picks currentFrame from the mode flags and the elapsed stateTime, and draw paints that
 * frame at the actor's position. setIdle, playVariant and setHighlight switch modes. The timed
 * modes clear playing after their duration, which returns the sprite to the still first please
 * frame.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import callavo.gamedoithuong.online.Assets;

public class DealerActor extends Group {

    private TextureRegion currentFrame;

    private Array<TextureRegion> blinkFrames = new Array<>();

    private Array<TextureRegion> pleaseFrames = new Array<>();

    /**
     * Divides the frame durations, so blink frames last 0.2/1.5 ≈ 0.133 s and please frames
     * 0.4/1.5 ≈ 0.267 s; it only takes effect in the constructor.
     */
    private float speed = 1.5f;

    private float stateTime = 0f;

    private boolean playing = false;

    /**
     * 0 loops the blink forever; any other value plays the blink once, for 0.5 s.
     */
    private int variant = 0;

    private boolean pleasing = false;

    Animation<TextureRegion> blinkAnimation;

    Animation<TextureRegion> pleaseAnimation;

    public DealerActor() {

        pleaseFrames.add(Assets.instance.skin.getRegion("dealer_0"));
        pleaseFrames.add(Assets.instance.skin.getRegion("dealer_please_1"));
        pleaseFrames.add(Assets.instance.skin.getRegion("dealer_please_2"));

        blinkFrames.add(Assets.instance.skin.getRegion("dealer_1"));
        blinkFrames.add(Assets.instance.skin.getRegion("dealer_2"));
        blinkFrames.add(Assets.instance.skin.getRegion("dealer_3"));

        blinkAnimation = new Animation<>(0.2f / speed, blinkFrames, Animation.PlayMode.LOOP);
        pleaseAnimation = new Animation<>(0.4f / speed, pleaseFrames, Animation.PlayMode.LOOP);
    }

    /**
     * Draws currentFrame at its native region size; actor scale, rotation, colour and parentAlpha
     * are not applied. currentFrame is assigned only in act.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.end();

        batch.begin();
        batch.draw(currentFrame, getX(), getY());
        batch.end();

        batch.begin();
    }

    @Override
    public void act(float delta) {

        // When not playing, the first please frame is shown and stateTime keeps growing until
        // playVariant or setHighlight resets it.
        if (!playing) {
            currentFrame = pleaseAnimation.getKeyFrame(0);
        } else if (pleasing) {

            // 0.8 s at about 0.267 s per frame is three frames, one pass of the please loop,
            // before the sprite returns to its still frame.
            if (stateTime > 0.8f) {
                playing = false;
                stateTime = 0f;
            }

            currentFrame = pleaseAnimation.getKeyFrame(stateTime);

        } else if (variant == 0) {
            // Variant 0 has no time limit, so the blink loops until a mode setter changes it.
            currentFrame = blinkAnimation.getKeyFrame(stateTime);
        } else {

            // Non-zero variants stop after 0.5 s, about 3.75 blink frames at 0.133 s each.
            if (stateTime > .5f) {
                playing = false;
                stateTime = 0f;
            }

            currentFrame = blinkAnimation.getKeyFrame(stateTime);
        }

        stateTime += delta;
    }

    /**
     * stateTime is not reset here, so the blink resumes from whatever time has built up.
     */
    public void setIdle(boolean playing) {
        this.variant = 0;
        this.pleasing = false;
        this.playing = playing;
    }

    public void playVariant(boolean playing, int variant) {
        this.variant = variant;
        this.pleasing = false;
        this.playing = playing;
        this.stateTime = 0;
    }

    /**
     * Passing false clears playing and pleasing together, dropping straight back to the still
     * frame.
     */
    public void setHighlight(boolean pleasing) {
        this.playing = pleasing;
        this.pleasing = pleasing;
        this.stateTime = 0;
    }

}
