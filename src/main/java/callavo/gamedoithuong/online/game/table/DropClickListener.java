/*
 * Click handler that writes a separator line under the table screen's shared log tag, then asks
 * that screen to play whichever cards are currently selected.
 */
package callavo.gamedoithuong.online.game.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DropClickListener extends ClickListener {
	final TableScreen board;

	DropClickListener(TableScreen board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Gdx.app.log(TableScreen.logTag, "===================== drop ================");

		board.playSelectedCards();
	}
}
