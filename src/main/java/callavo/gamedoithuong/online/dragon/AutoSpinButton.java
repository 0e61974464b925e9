/*
 * Holds two flags, on and pending, behind a single FlipButton whose image follows the on flag.
 * AutoSpinClickListener changes the flags on each tap, and the setters let other code clear them.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class AutoSpinButton extends Group {
	boolean autoSpinOn = false;
	boolean autoSpinPending = false;
	private FlipButton autoSpinToggle = new FlipButton("dragon/auto-spin-inactive", "dragon/auto-spin-active", true);

	public AutoSpinButton() {
		autoSpinToggle.addListener(new AutoSpinClickListener(this));
		addActor(autoSpinToggle);
	}

	public boolean getAutoSpinPending() {
		return autoSpinPending;
	}

	public void setAutoSpinPending(boolean autoSpinPending) {
		this.autoSpinPending = autoSpinPending;
	}

	public boolean getAutoSpinOn() {
		return autoSpinOn;
	}

	public void setAutoSpinOn(boolean autoSpinOn) {
		this.autoSpinOn = autoSpinOn;
		// The toggle image is updated here, so code that writes autoSpinOn directly must call this
		// setter afterwards to keep the picture in step.
		autoSpinToggle.setImagesFlipped(autoSpinOn);
	}
}
