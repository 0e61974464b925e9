/*
 * Click handler that writes a log line tagged "Card Screen" and then asks the table screen to skip
 * the turn; the click position is ignored.
 */
package callavo.gamedoithuong.online.game.table;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DealClickListener extends ClickListener {
	final TableScreen board;

	DealClickListener(TableScreen board) {
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Gdx.app.log("Card Screen", "deal card");
		board.skipTurn();
	}
}
