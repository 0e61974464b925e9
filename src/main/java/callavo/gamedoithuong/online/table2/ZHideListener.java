package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that sends the raise chosen in the info bar and deactivates the raise button, but
 * only while raise is active.
 */
class ZHideListener extends ClickListener{
	
	final GameTableScreen table;

	ZHideListener(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
			if (this.table.raiseButton.isLocked()) {
				this.table.infoBar.applyMultiplier();
				this.table.raiseButton.setLocked(false);
			}
	}
}
