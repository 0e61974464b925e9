/*
 * Gives the clicked image a short press pulse and rebuilds MissionScreen's tabs after clearing
 * everything except the tabs.
 */
package callavo.gamedoithuong.online.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class ScaleClickListener extends ClickListener {
	final MissionScreen owner;
	final Image image;

	ScaleClickListener(MissionScreen owner, Image image) {
		this.owner = owner;
		this.image = image;
	}

	public void clicked(InputEvent event, float x, float y) {
		// Centering the origin makes the pulse shrink toward the image's middle instead of its
		// bottom-left corner.
		image.setOrigin(Align.center);
		// Scales to 0.8 then back to 1, 0.05 s each, for 0.1 s in total. The rebuild below runs
		// immediately, not after the pulse ends.
		image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1, 1, 0.05f)));
		owner.clearExceptTabs();
		owner.buildTabs();
	}
}
