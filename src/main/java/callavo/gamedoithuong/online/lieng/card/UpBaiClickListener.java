/*
 * Each click resets the call button. Only while the fold button is locked does it log, send the
 * fold and unlock, so a click without a prior lock sends nothing.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UpBaiClickListener extends ClickListener {
	final GameTableScreen board;

	UpBaiClickListener(GameTableScreen board) {
		super();
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		board.callButton.reset();
		if (board.foldButton.isLocked()) {
			Gdx.app.log("Up bo " , "--------------- acction up bai ------------------");
			board.sendFold();
			board.foldButton.setLocked(false);
		}
	}	
}
