/*
 * Plays a looping seven-frame animation by stacking seven scaled images and keeping exactly one of
 * them visible. Frames advance inside draw, so the speed depends on how often the group is drawn
 * rather than on elapsed time. setRunning starts or pauses the loop.
 */
package callavo.gamedoithuong.online.taixiu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import callavo.gamedoithuong.online.Assets;

import java.util.ArrayList;

public class TaixiuAnimation extends Group {
    /**
     * Counts draw calls since the last frame change; a switch happens when it reaches 5.
     */
    private float frameTimer = 0;
    private boolean running = false;
    /**
     * One-based number of the frame to show next, cycling from 1 to 7.
     */
    private int frameIndex = 1;
    private ArrayList<Image> frames = new ArrayList<>();
    private Image frame1 = new Image(Assets.instance.skin.getDrawable("taixiu-ani1"));
    private Image frame2 = new Image(Assets.instance.skin.getDrawable("taixiu-ani2"));
    private Image frame3 = new Image(Assets.instance.skin.getDrawable("taixiu-ani3"));
    private Image frame4 = new Image(Assets.instance.skin.getDrawable("taixiu-ani4"));
    private Image frame5 = new Image(Assets.instance.skin.getDrawable("taixiu-ani5"));
    private Image frame6 = new Image(Assets.instance.skin.getDrawable("taixiu-ani6"));
    private Image frame7 = new Image(Assets.instance.skin.getDrawable("taixiu-ani7"));
    public TaixiuAnimation(){
        frame1.setScale(1.4f);
        frame2.setScale(1.4f);
        frame3.setScale(1.4f);
        frame4.setScale(1.4f);
        frame5.setScale(1.4f);
        frame6.setScale(1.4f);
        frame7.setScale(1.4f);

        frame1.setPosition(29,20);
        frame2.setPosition(13,16);
        frame3.setPosition(25,17);
        frame4.setPosition(0,21);
        frame5.setPosition(31,7);
        frame6.setPosition(24,24);
        frame7.setPosition(13,22);


        addActor(frame1);
        addActor(frame2);
        addActor(frame3);
        addActor(frame4);
        addActor(frame5);
        addActor(frame6);
        addActor(frame7);

        frames.add(frame1);
        frames.add(frame2);
        frames.add(frame3);
        frames.add(frame4);
        frames.add(frame5);
        frames.add(frame6);
        frames.add(frame7);

        // Until the animation runs, the last frame is shown as a still image.
        showFrame(7);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Advance to the next frame every fifth draw call while running
        if(running){
            // Starting from the still frame 7, the fifth draw shows frame 1 and the tenth shows
            // frame 2, so one full loop takes 35 draws.
            frameTimer+=1;
            if(frameTimer==5){
                showFrame(frameIndex);
                frameIndex++;
                // Wrapping at 8 back to 1 keeps the index inside the seven frames.
                if(frameIndex==8){
                    frameIndex = 1;
                }
                frameTimer=0;
            }
        }
    }

    /**
     * Shows the image whose list position equals index minus one and hides the rest, e.g.
     * showFrame(7) shows position 6; an index outside 1 to 7 hides all frames.
     */
    private void showFrame(int index){
        for(Image image: frames){
            if(frames.indexOf(image)==index-1){
                image.setVisible(true);
            }else {
                image.setVisible(false);
            }
        }
    }

    /**
     * Pausing leaves the current frame visible and keeps both counters, so running again resumes
     * where it stopped.
     */
    public void setRunning(boolean b) {
        this.running = b;
    }
}
