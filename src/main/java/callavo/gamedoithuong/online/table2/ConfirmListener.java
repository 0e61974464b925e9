/*
 * Click handler that resets the pass and follow buttons and sends a fold only when the fold button
 * is locked, then unlocks it so a repeat click sends nothing until it is locked again.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmListener extends ClickListener{
	
	final GameTableScreen table;
	
	ConfirmListener(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
			this.table.skipRaiseButton.reset();
			this.table.followButton.reset();
			if (this.table.foldButton.isLocked()) {
				this.table.sendFold();
				this.table.foldButton.setLocked(false);
			}
		}
}
