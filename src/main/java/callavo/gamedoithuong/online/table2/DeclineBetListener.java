/*
 * Click handler that, like ConfirmBetListener, sends a bet choice built from index, hides the
 * choose window and sets the static screen state to waiting for the end.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class DeclineBetListener extends ClickListener {
	
	final GameTableScreen table;
	
	final int index;
	
	final int otherIndex;
	
	DeclineBetListener(GameTableScreen table, int index, int other) {
		this.table = table;
		this.index = index;
		this.otherIndex = other;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Unlike ConfirmBetListener, this does not call super.clicked before sending.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetChoice(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, index));
		// Passes otherIndex before index, the reverse of ConfirmBetListener's order.
		this.table.setChooseWindowShown(false, false, otherIndex, index);
		GameTableScreen.state = GameState.STATE_WAIT_END;
	}
}
