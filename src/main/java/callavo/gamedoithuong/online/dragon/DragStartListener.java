/*
 * Records where DragonTablePanel was touched, in its own coordinates, for DragMoveListener2, and
 * raises the panel above its siblings.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class DragStartListener extends InputListener {
	final DragonTablePanel panel;

	DragStartListener(DragonTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		panel.touchX = x;
		panel.touchY = y;

		panel.toFront();
		// InputListener's default returns false, so drag events reach DragMoveListener2 through
		// that listener's own touchDown.
		return super.touchDown(event, x, y, pointer, button);
	}
}
