package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.Assets;

/**
 * While pulsing, the image scale steps by pulseStep each drawn frame, running from minScale up to
 * maxScale and back down.
 */
public class PulseImage extends Group {

    private boolean growing = true;
    private float pulseStep = 0.01f;
    private int frame = 0;
    private float minScale;
    private float maxScale;

    private boolean pulsing = false;

    private Image image;

    /**
     * Creates a new PulseImage.
     *
     * @param imageName The image name
     * @param minScale The minimal scale
     * @param maxScale The maximal scale
     * @param pulseStep The pulse step
     */
    public PulseImage(String imageName, float minScale, float maxScale, float pulseStep) {
        this.pulseStep = pulseStep;
        this.minScale = minScale;
        this.maxScale = maxScale;

        image = new Image(Assets.instance.skin.getDrawable(imageName));
        image.setOrigin(Align.center);
        image.setScale(minScale);

        addActor(image);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (pulsing) {
            if (growing) {
                frame++;

                // The direction flips only once the scale passes a bound, so it overshoots by up
                // to one step. For example, min 1.0, max 1.2 and step 0.01 reach 1.21 on frame 21
                // before turning.
                image.setScale(minScale + frame * pulseStep);
                addActor(image);

                if ((minScale + frame * pulseStep) > maxScale) {
                    growing = false;
                    frame = 0;
                }
            } else {
                frame++;

                image.setScale(maxScale - frame * pulseStep);
                addActor(image);

                if ((maxScale - frame * pulseStep) < minScale) {
                    growing = true;
                    frame = 0;
                }
            }
        }
    }

    /**
     * Pulsing flag.
     *
     * @return {@code true} if this is pulsing, {@code false} otherwise
     */
    public boolean isPulsing() {
        return pulsing;
    }

    /**
     * Sets the pulsing.
     *
     * @param pulsing The pulsing to set
     */
    public void setPulsing(boolean pulsing) {
        // Only the frame count resets, not the direction. Turning pulsing off leaves the image at
        // whatever scale it last had.
        this.frame = 0;
        this.pulsing = pulsing;
    }
}
