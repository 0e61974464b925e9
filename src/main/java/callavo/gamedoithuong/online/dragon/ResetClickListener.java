/*
 * Tap handler that calls ClickListener's clicked first, then asks the scene to show its overlay.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetClickListener extends ClickListener {
	final DragonScene screen;

	ResetClickListener(DragonScene screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.showOverlay();
	}
}
