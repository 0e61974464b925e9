/*
 * Click handler that passes every click to the table screen's advanceRound, ignoring the event and
 * the click position.
 */
package callavo.gamedoithuong.online.game.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BoardClickListener extends ClickListener {
	final TableScreen board;

	BoardClickListener(TableScreen board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		board.advanceRound();
	}
}
