/*
 * Holds the auto-spin button and two flags, autoSpinOn and stopPending. Its click listener writes
 * these flags directly and then calls the setters.
 */
package callavo.gamedoithuong.online.chat;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class AutoSpinPanel extends Group {
	private FlipButton spinButton;
	boolean autoSpinOn = false;
	boolean stopPending = false;
	public AutoSpinPanel(){
		spinButton = new FlipButton("dragonball/fm-quay-tu-dong", "dragonball/fm-quay-tu-dong-1", true);
		spinButton.addListener(new AutoSpinClickListener(this));
		addActor(spinButton);
	}
	public boolean getStopPending() {
		return stopPending;
	}
	public void setStopPending(boolean stopPending) {
		this.stopPending = stopPending;
	}
	public boolean getAutoSpinOn() {
		return autoSpinOn;
	}
	/**
	 * Keeps the button's flipped images in step with the flag. Writing the field alone would leave
	 * the images showing the old state.
	 */
	public void setAutoSpinOn(boolean autoSpinOn) {
		this.autoSpinOn = autoSpinOn;
		spinButton.setImagesFlipped(autoSpinOn);
	}
	
}
