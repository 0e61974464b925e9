/*
 * Each click resets the fold button. Only a locked call button sends the call and then unlocks, so
 * each lock allows one send.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReleaseClickListener extends ClickListener {
	final GameTableScreen board;
	
	ReleaseClickListener(GameTableScreen board) {
		super();
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		board.foldButton.reset();
		if (board.callButton.isLocked()) {
			board.sendCall();
			board.callButton.setLocked(false);
		}
	}	
}
