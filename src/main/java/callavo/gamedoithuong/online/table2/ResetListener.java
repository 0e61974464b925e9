/*
 * Click handler that resets the pass and fold buttons and sends a follow only while the follow
 * button is locked, then unlocks it so one lock yields one follow.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListener extends ClickListener{
	
	final GameTableScreen table;
	
	ResetListener(GameTableScreen table) {
		this.table = table;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
			this.table.skipRaiseButton.reset();
			this.table.foldButton.reset();
			if (this.table.followButton.isLocked()) {
				this.table.sendFollow();
				this.table.followButton.setLocked(false);
			}
		}
}
