/*
 * A click runs the default ClickListener handling first, then calls the table's result panel show
 * with true, true and 0.
 */
package callavo.gamedoithuong.online.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LeaveClickListener extends ClickListener {
	final GameTableScreen board;
	
	LeaveClickListener(GameTableScreen board) {
		super();
		this.board = board;
	}

	@Override
	public void clicked(InputEvent event, float x, float y){
		super.clicked(event, x, y);
		board.resultPanel.show(true, true, 0);			
	}	
}
