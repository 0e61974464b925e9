/*
 * Click handler that sends a bet choice for a fixed index, closes the choose window and moves the
 * shared screen state to waiting for the end. The index pair is fixed when the listener is built.
 */
package callavo.gamedoithuong.online.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.RequestFactory;
import callavo.gamedoithuong.online.model2.GameConfig;

class ConfirmBetListener extends ClickListener {
	
	final GameTableScreen table;
	
	final int index;
	
	final int otherIndex;
	
	ConfirmBetListener(GameTableScreen screen, int index, int other) {
		this.table = screen;
		this.index = index;
		this.otherIndex = other;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The user id and match id are read from the static GameConfig at click time, not captured
		// at construction.
		ScreenTransitionGame.NetworkSender.send(RequestFactory.buildBetChoice(GameConfig.roomDetails.userId,
				GameConfig.gameRoom.matchId, index));
		this.table.setChooseWindowShown(false, false, index, otherIndex);
		// state is static on GameTableScreen, so this changes it for every table screen, not only
		// this one.
		GameTableScreen.state = GameState.STATE_WAIT_END;
	}
}
