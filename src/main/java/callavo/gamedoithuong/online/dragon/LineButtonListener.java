/*
 * A click listener for the win-line buttons that asks the scene singleton to show its overlay. The
 * board argument is ignored.
 */
package callavo.gamedoithuong.online.dragon;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LineButtonListener extends ClickListener {
	LineButtonListener(WinLineBoard x) {
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		DragonScene.getInstance().showOverlay();
	}
}
