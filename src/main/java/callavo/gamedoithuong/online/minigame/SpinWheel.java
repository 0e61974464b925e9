/*
 * Shows a spin button with a text overlay and turns the button while a spin is running. startSpin
 * resets the timer and angle, and act then rotates the button 6 degrees per frame until more than
 * 1.5 s have passed. During a spin both images are switched to unflipped, and nothing here flips
 * them back.
 */
package callavo.gamedoithuong.online.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class SpinWheel extends Group {
    private boolean isSpining = false;
    private float elapse = 0.0F;
    private float rotate = 0.0F;
    private FlipButton spinText = new FlipButton("minigame/quay_text1", "minigame/quay_text", true);
    private FlipButton spinButton;

    public SpinWheel() {
        this.spinText.setImagesFlipped(true);
        this.spinButton = new FlipButton("minigame/fm-btn_spin-sheet1-unactive", "minigame/fm-btn_spin-sheet1", true);
        this.spinButton.setImagesFlipped(true);
        this.spinButton.setOrigin(121.0F, 121.0F);
        this.addActor(this.spinButton);
        this.spinText.setPosition(0.0F, 53.0F);
        this.addActor(this.spinText);
        this.setOrigin(121.0F, 121.0F);
        this.addListener(new SpinClickListener(this));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (this.isSpining) {
            this.rotate -= 6.0F;
            this.spinButton.setImagesFlipped(false);
            this.spinText.setImagesFlipped(false);
            this.spinButton.setRotation(this.rotate);
            // The check runs before delta is added, so the spin stops one frame after elapse
            // passes 1.5. At 60 frames per second that is about 90 frames, or 540 degrees.
            if (this.elapse > 1.5F) {
                this.isSpining = false;
            }
        }

        // Elapse grows even while idle. startSpin resets it so each spin is timed from zero.
        this.elapse += delta;
    }

    public void startSpin() {
        // A call made during a running spin is ignored and does not restart it.
        if (!this.isSpining) {
            this.elapse = 0.0F;
            this.rotate = 0.0F;
            this.isSpining = true;
        }

    }

    public FlipButton getSpinButton() {
        return this.spinButton;
    }

    public FlipButton getSpinText() {
        return this.spinText;
    }
}
