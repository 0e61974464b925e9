/*
 * Moves DragonTablePanel by the pointer's offset from the point DragStartListener stored. Example:
 * with touchX 100 and a drag at x 130, the panel moves 30 right and the grabbed point stays under
 * the pointer.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

class DragMoveListener2 extends DragListener {
	final DragonTablePanel panel;

	DragMoveListener2(DragonTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		panel.setOrigin(Align.center);
		panel.moveBy(x - panel.touchX, y - panel.touchY);
	}

}
