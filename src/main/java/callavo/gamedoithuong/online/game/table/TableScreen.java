/*
 * Subclass of TienlenScreen that supplies its own seating plus the listeners and runnables
 * returned from the overridden hooks, each built around this screen. Everything else comes from
 * TienlenScreen.
 */
package callavo.gamedoithuong.online.game.table;

import com.badlogic.gdx.scenes.scene2d.EventListener;

import callavo.gamedoithuong.online.ScreenTransitionGame;
import callavo.gamedoithuong.online.model.PlayerState;
import callavo.gamedoithuong.online.model2.GameConfig;
import callavo.gamedoithuong.online.tienlen.TienlenScreen;

/**
 * Tiến lên solo table (zone 19). It plays as TienlenScreen does, with its own button listeners,
 * and it leads back to TienlenSoloBoardScreen. The static state is TienlenScreen's.
 */
public class TableScreen extends TienlenScreen {
	static String logTag = "TableScreen";

	public TableScreen(ScreenTransitionGame gameApp) {
		super(gameApp);
	}

	/**
	 * Sorts the hand in the next sort mode.
	 */
	void advanceRound() {
		advanceTurn();
	}

	/**
	 * The table has two seats: the opponent sits at the top.
	 */
	@Override
	protected void seatPlayers(PlayerState[] players) {
		// Only the opponent is placed: with myIndex 0 that is players[1], with myIndex 1
		// players[0]. So players needs exactly two entries and myIndex must be 0 or 1.
		createPlayer(players[1 - GameConfig.gameRoom.myIndex], 2);
	}

	@Override
	protected EventListener playListener() {
		// Every call builds a new listener, so asking twice gives two separate objects.
		return new DropClickListener(this);
	}

	@Override
	protected EventListener skipListener() {
		return new DealClickListener(this);
	}

	@Override
	protected EventListener arrangeListener() {
		return new BoardClickListener(this);
	}

	@Override
	protected Runnable leaveRunnable() {
		return new OpenSoloBoardRunnable(this);
	}

	@Override
	protected Runnable resetRunnable() {
		return new ResetReadyRunnable(this);
	}
}
