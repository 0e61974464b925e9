/*
 * Plays an eight-frame spin loaded from the images ani-tx-1 to ani-tx-8, showing one frame per
 * five draw calls while running. Every call to setRunning hides all frames, so stopping leaves
 * nothing shown, and starting shows nothing until the fifth draw.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

import java.util.ArrayList;

public class TaixiuSpinAnimation extends Group {

    private ArrayList<Image> frames = new ArrayList<>();
    private boolean running = false;
    private int tick = 0;
    private int frameIndex = 0;
    private Image currentFrame;

    public TaixiuSpinAnimation() {
        for (int i = 1; i <= 8; i++) {
            currentFrame = Assets.getImage("ani-tx-"+i);
            addActor(currentFrame);
            frames.add(currentFrame);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Show the next frame every fifth draw call while running
        if (running) {
            tick++;
            // Frames are picked by list position from 0 to 7; the index is not reset on stop, so a
            // restart continues from the next frame in the cycle.
            if (tick > 4) {
                tick = 0;
                for (Image ima : frames) {
                    if (ima == frames.get(frameIndex)) {
                        ima.setVisible(true);
                    } else {
                        ima.setVisible(false);
                    }
                }
                frameIndex++;
                if (frameIndex == 8) {
                    frameIndex = 0;
                }
            }
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
        for (Image ima : frames) {
            ima.setVisible(false);
        }
    }
}
