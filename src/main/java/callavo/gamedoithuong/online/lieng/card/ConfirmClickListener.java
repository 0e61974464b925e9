/*
 * Each click resets the fold and call buttons. Only a locked raise button sends the bet and then
 * unlocks, so each lock allows one send.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmClickListener extends ClickListener {
	final GameTableScreen board;
	
	ConfirmClickListener(GameTableScreen board) {
		super();
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		board.foldButton.reset();
		board.callButton.reset();
		if (board.raiseButton.isLocked()) {
			board.sendBet();
			board.raiseButton.setLocked(false);
		}
	}	
}
