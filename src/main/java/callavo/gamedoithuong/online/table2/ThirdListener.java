/*
 * Click handler that resets the fold and follow buttons and sends a pass only when the skip/raise
 * button is locked, unlocking it afterward so one lock yields one pass.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdListener extends ClickListener{
	
	final GameTableScreen table;
	
	ThirdListener(GameTableScreen table) {
		this.table = table;
	}

	
		@Override
		public void clicked(InputEvent event, float x, float y) {
			this.table.foldButton.reset();
			this.table.followButton.reset();
			if (this.table.skipRaiseButton.isLocked()) {
				this.table.sendPass();
				this.table.skipRaiseButton.setLocked(false);
			}
		}
}
