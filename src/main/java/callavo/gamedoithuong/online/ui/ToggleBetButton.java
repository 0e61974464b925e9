/*
 * Wraps a labelled button with a frame drawn above it whose images flip to show selection. A
 * click, handled by ToggleBetButtonListener, flips the selected flag and the frame; reset clears
 * both. The frame takes no touches, so clicks reach the button below. The locked flag is only
 * stored and read here.
 */
package callavo.gamedoithuong.online.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

/**
 * Button with two states: selected, unselected
 *
 */
public class ToggleBetButton extends Group {
    LabeledButton button; //The button
    FlipButton frame;
    /**
     * Written by reset and the click listener, which both pass the new value on to the frame.
     */
    boolean selected = false;
    private boolean locked = false;

    public ToggleBetButton (String buttonText, float width, float x){
        button = new LabeledButton(buttonText, "", "db-xito-btn", 303, "avobold-font", 1, 0xF0D5E2FF, width, x);
        button.setOrigin(Align.center);
        addActor(button);
        frame = new FlipButton("db-xito-btn-usl", "db-xito-btn-sl",true);
        frame.setPosition(7, 0);
        frame.setOrigin(Align.center);
        frame.setTouchable(Touchable.disabled);
        addActor(frame);
        // The listener is attached to the inner button, not to this group.
        button.addListener(new ToggleBetButtonListener(this));

    }

    public void reset(){
        selected = false;
        setFrameSelected(selected);
    }

    public void setFrameVisible(boolean visible){
        frame.setVisible(visible);
    }

    public void setFrameSelected (boolean value){
        frame.setImagesFlipped(value);
    }

    public boolean isSelected (){
        return selected;
    }

    public LabeledButton getButton (){
        return button;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
