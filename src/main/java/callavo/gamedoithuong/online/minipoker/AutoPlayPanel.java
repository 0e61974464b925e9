/*
 * The auto-play toggle for the mini poker window: a FlipButton with two images, whose click
 * listener changes autoEnabled and pendingAuto. Other classes read and write both flags directly
 * or through the accessors.
 */
package callavo.gamedoithuong.online.minipoker;

import com.badlogic.gdx.scenes.scene2d.Group;

import callavo.gamedoithuong.online.ui.FlipButton;

public class AutoPlayPanel extends Group {
	private FlipButton autoButton;
    boolean autoEnabled = false;
    boolean pendingAuto = false;

	public AutoPlayPanel() {
		autoButton = new FlipButton("minipoker/auto_notick","minipoker/auto_tick", true);
		autoButton.addListener(new AutoPlayToggleListener(this));
		addActor(autoButton);
	}

    public boolean isPendingAuto() {
        return pendingAuto;
    }

    public void setPendingAuto(boolean pendingAuto) {
        this.pendingAuto = pendingAuto;
    }

    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    public void setAutoEnabled(boolean autoEnabled) {
        this.autoEnabled = autoEnabled;
        // The button image follows the flag, so the two stay matched.
        autoButton.setImagesFlipped(autoEnabled);
    }
}
