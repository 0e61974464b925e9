/*
 * Spin button around a FlipButton that starts flipped. press raises a pressed flag that act clears
 * after more than three seconds, and presses made while the flag is up do not restart the timer.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import callavo.gamedoithuong.online.ui.FlipButton;

public class SpinButton extends Group{
    private boolean pressed = false;
    private float timer = 0;
    private FlipButton spinImage = new FlipButton("dragon/spin-unactive", "dragon/spin",true);

    public SpinButton(){
        spinImage.setImagesFlipped(true);
        spinImage.setOrigin(Align.center);
        addActor(spinImage);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // timer keeps growing while idle and is reset only by press, so the flag clears on the
        // first frame after more than 3 seconds of accumulated delta.
        if(pressed&&timer > 3){
            pressed = false;
        }
        timer+=delta;
    }

    public void press() {
        if(!pressed){
            timer=0;
            pressed = true;
        }
    }

    public FlipButton getSpinImage() {
        return spinImage;
    }
}
