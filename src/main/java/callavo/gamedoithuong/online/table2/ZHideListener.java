package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that deactivates the raise button and clears the info bar, but only while raise is
 * active.
 */
class ZHideListener extends ClickListener{
	
	final GameTableScreen table;

	ZHideListener(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
			if (this.table.raiseButton.isActive()) {
				this.table.infoBar.clear();
				this.table.raiseButton.setActive(false);
			}
	}
}
